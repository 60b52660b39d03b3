/*
 * Makes an ImportHandler from a reporter and a link target; DEFAULT is one shared StateContainer.
 */
package app.linkcheck;

import app.imageload.XrayException;

public interface CheckerFactory {
    public static final StateContainer DEFAULT = new StateContainer();

    ImportHandler create(XrayException xrayException, app.linktarget.LinkTarget linkTarget);
}
