// Stand-in for AppCompat's AlertDialog (not served here): the builder hands its work on to the
// framework's android.app.AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {

    public static class Builder {

        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        /** Sets the message. */
        public Builder a(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** Sets whether the dialog can be cancelled. */
        public Builder a(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /** Sets the positive button. */
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Creates the dialog. */
        public android.app.AlertDialog a() {
            return builder.create();
        }
    }
}
