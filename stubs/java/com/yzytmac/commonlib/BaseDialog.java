// Stand-in for commonlib's BaseDialog (com.yzytmac.commonlib), which no registry serves: an
// AppCompatDialog showing a data-bound layout, held as dialogBinding, with an optional width as a
// share of the screen and an optional action for the back key. Java, because callers use the
// getter forms getDialogBinding() and setKeyDown { }.
package com.yzytmac.commonlib;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BaseDialog<B extends ViewDataBinding> extends AppCompatDialog {
    private final B dialogBinding;
    private final float widthRatio;
    @Nullable
    private Function0<Unit> keyDown;

    public BaseDialog(@NonNull Context context, @LayoutRes int layoutId) {
        this(context, layoutId, 0);
    }

    public BaseDialog(@NonNull Context context, @LayoutRes int layoutId, int style) {
        this(context, layoutId, style, 0f);
    }

    /** A widthRatio above 0 sets the dialog's width to that share of the screen width. */
    public BaseDialog(@NonNull Context context, @LayoutRes int layoutId, int style, float widthRatio) {
        super(context, style);
        this.widthRatio = widthRatio;
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false);
        setContentView(dialogBinding.getRoot());
    }

    @NonNull
    public B getDialogBinding() {
        return dialogBinding;
    }

    @Nullable
    public Function0<Unit> getKeyDown() {
        return keyDown;
    }

    /** When set, the back key runs this instead of closing the dialog. */
    public void setKeyDown(@Nullable Function0<Unit> keyDown) {
        this.keyDown = keyDown;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (widthRatio > 0f && window != null) {
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyDown != null) {
            keyDown.invoke();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
