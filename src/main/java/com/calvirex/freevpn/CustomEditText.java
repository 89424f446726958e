/*
 * EditText that reports a released Back key to a listener, together with its current text, before
 * the input method handles the key. After that the event is dispatched normally, whether or not a
 * listener is set.
 */
package com.calvirex.freevpn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class CustomEditText extends EditText {
    public OnImeBackListener imeBackListener;

    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        // Back key released while the soft keyboard is shown
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            // With no listener set, the key is only dispatched.
            if (this.imeBackListener != null) {
                this.imeBackListener.onImeBack(this, getText().toString());
            }
        }
        // Passes the event to dispatchKeyEvent and returns its result, so the view's usual key
        // handling still runs after the listener.
        return super.dispatchKeyEvent(keyEvent);
    }

    public void setOnEditTextImeBackListener(OnImeBackListener onImeBackListener) {
        this.imeBackListener = onImeBackListener;
    }

    /**
     * Told when Back is released while the soft keyboard is shown.
     */
    public interface OnImeBackListener {
        void onImeBack(CustomEditText editText, String text);
    }
}
