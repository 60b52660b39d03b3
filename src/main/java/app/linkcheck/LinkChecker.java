/*
 * Checks a link target against a reporter.
 */
package app.linkcheck;

import app.imageload.XrayException;

import app.linktarget.LinkSuccess;

public final class LinkChecker implements ImportHandler {
    public final XrayException reporter;

    public final app.linktarget.LinkTarget target;

    public LinkChecker(XrayException reporter, app.linktarget.LinkTarget target) {
        this.reporter = reporter;
        this.target = target;
    }

    /**
     * Branches on the target's runtime type. Success and failure only dereference the reporter, so
     * a null reporter throws NullPointerException. Any other target type goes to the a_2.q call.
     */
    @Override
    public final void check() {
        app.linktarget.LinkTarget t = this.target;
        if (t instanceof LinkSuccess) {
            this.reporter.getClass();
        } else if (t instanceof app.linktarget.LinkFailure) {
            this.reporter.getClass();
        } else {
            kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
        }
    }
}
