/*
 * Single-method callback that receives a TaggedDelegate result.
 */
package app.coroutines;

import app.imageload.TaggedDelegate;

public interface ResultListener {
    void onResult(TaggedDelegate taggedDelegate);
}
