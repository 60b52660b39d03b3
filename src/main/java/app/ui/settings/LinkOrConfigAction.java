/*
 * A no-argument callback that writes to two held states, a title and a selected URL. For classId
 * 0, 1 and 2 it stores the held text as the title and a fixed privacy, terms or licenses page as
 * the URL. Any other classId checks the current title text instead: it either clears the URL and
 * logs a success message, or sets the URL to the held text.
 */
package app.ui.settings;

import llc.itdev.incy.R;

import app.animation.AppLog;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class LinkOrConfigAction
implements df.a_2 {
    public final int classId;
    public final String $currentText;
    public final o2.z0_2 $currentTitle$delegate;
    public final o2.z0_2 $selectedUrl$delegate;

    public LinkOrConfigAction(String string, o2.z0_2 mutableState2, o2.z0_2 mutableState22, int n) {
        this.classId = n;
        this.$currentText = string;
        this.$currentTitle$delegate = mutableState2;
        this.$selectedUrl$delegate = mutableState22;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                // Accepts the entered text only if it parses as a JSON object or array
                String value = (String)this.$currentTitle$delegate.getValue();
                // lf.r_2.r is tested on the title first; when it returns true, parsing is skipped
                // and the URL becomes the held text.
                if (!lf.r_2.r(value)) {
                    block3 : {
                        try {
                            // nextValue reads only the first JSON value. Input such as 42 or "abc"
                            // parses but is neither an object nor an array, so it leaves block3
                            // the same way a parse exception does.
                            Object object = new JSONTokener(value).nextValue();
                            if (!(object instanceof JSONObject) && !(object instanceof JSONArray)) break block3;
                        }
                        catch (Exception exception) {
                            break block3;
                        }
                        // Only on a JSON object or array is the URL set to null rather than to the
                        // held text.
                        this.$selectedUrl$delegate.setValue(null);
                        AppLog.logSuccess(R.string.config_viewer_json_valid);
                        return oe.c0_2.a;
                    }
                    this.$selectedUrl$delegate.setValue((Object)this.$currentText);
                    return oe.c0_2.a;
                }
                this.$selectedUrl$delegate.setValue((Object)this.$currentText);
                return oe.c0_2.a;
            }
            case 0: {
                this.$currentTitle$delegate.setValue((Object)this.$currentText);
                this.$selectedUrl$delegate.setValue((Object)"https://vpnapp.example/privacy");
                return oe.c0_2.a;
            }
            case 1: {
                this.$currentTitle$delegate.setValue((Object)this.$currentText);
                this.$selectedUrl$delegate.setValue((Object)"https://vpnapp.example/terms");
                return oe.c0_2.a;
            }
            // Case 2 leaves the switch and stores the licenses page below.
            case 2: 
        }
        this.$currentTitle$delegate.setValue((Object)this.$currentText);
        this.$selectedUrl$delegate.setValue((Object)"https://vpnapp.example/licenses");
        return oe.c0_2.a;
    }
}
