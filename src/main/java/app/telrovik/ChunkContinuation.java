/*
 * A resumable frame for one ContentSource: resuming it stores the value in result, sets the sign
 * bit of flags and calls readChunk with null and this object.
 */
package app.telrovik;

public final class ChunkContinuation extends ue.d_2 {
    public int flags;
    public String key;
    public Object result;
    public final ContentSource source;

    public ChunkContinuation(ContentSource contentSource, ue.d_2 continuation) {
        super(continuation);
        this.source = contentSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.source.readChunk(null, this);
    }
}
