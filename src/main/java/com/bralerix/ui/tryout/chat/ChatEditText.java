/*
 * When the base class returns a connection and the view's context implements
 * OnCommitContentListener, the connection is wrapped so that committed content goes to that
 * context, with PNG and GIF declared as the accepted types.
 */
package com.bralerix.ui.tryout.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

/** The try-out text field; it accepts images committed by the keyboard when its context listens for them. */
public final class ChatEditText extends AppCompatEditText {
    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection ic = super.onCreateInputConnection(editorInfo);
        // Otherwise no MIME types are declared, so the keyboard gets no sign that images can be
        // committed here.
        if (ic == null || !(getContext() instanceof InputConnectionCompat.OnCommitContentListener)) {
            return ic;
        }
        EditorInfoCompat.setContentMimeTypes(editorInfo, new String[]{"image/png", "image/gif"});
        return InputConnectionCompat.createWrapper(ic, editorInfo, (InputConnectionCompat.OnCommitContentListener) getContext());
    }
}
