/*
 * The shape of a dialog that button listeners receive, so that a listener can close the dialog
 * itself.
 */
package com.quavotia.lib_common_dialog;

/**
 * A dialog as its button listeners see it: they get the dialog and close it themselves.
 */
public interface IDialog {
    void dismiss();

    interface OnClickListener {
        void onClick(IDialog dialog);
    }
}
