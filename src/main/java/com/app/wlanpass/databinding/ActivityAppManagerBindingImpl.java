package com.app.wlanpass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.BR;
import com.app.wlanpass.R;

public class ActivityAppManagerBindingImpl extends ActivityAppManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_list, 4);
        sViewsWithIds.put(R.id.uninstall_button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAppManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAppManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.activityAppTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        activityAppTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activityAppTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hasSelected == variableId) {
            setHasSelected((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.selectedSize == variableId) {
            setSelectedSize((androidx.databinding.ObservableLong) variable);
        }
        else if (BR.usedSize == variableId) {
            setUsedSize((java.lang.String) variable);
        }
        else if (BR.availableSize == variableId) {
            setAvailableSize((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasSelected(@Nullable androidx.databinding.ObservableBoolean HasSelected) {
        updateRegistration(1, HasSelected);
        this.mHasSelected = HasSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasSelected);
        super.requestRebind();
    }

    public void setSelectedSize(@Nullable androidx.databinding.ObservableLong SelectedSize) {
        updateRegistration(2, SelectedSize);
        this.mSelectedSize = SelectedSize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedSize);
        super.requestRebind();
    }

    public void setUsedSize(@Nullable java.lang.String UsedSize) {
        this.mUsedSize = UsedSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.usedSize);
        super.requestRebind();
    }

    public void setAvailableSize(@Nullable java.lang.String AvailableSize) {
        this.mAvailableSize = AvailableSize;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.availableSize);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activityAppTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityAppTitleBar((com.yzytmac.commonlib.databinding.TitleBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHasSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSelectedSize((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityAppTitleBar(com.yzytmac.commonlib.databinding.TitleBarLayoutBinding ActivityAppTitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasSelected(androidx.databinding.ObservableBoolean HasSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedSize(androidx.databinding.ObservableLong SelectedSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean hasSelected = mHasSelected;
        boolean hasSelectedGet = false;
        androidx.databinding.ObservableLong selectedSize = mSelectedSize;
        long selectedSizeGet = 0;
        java.lang.String uninstallButtonText = null;
        java.lang.String usedSize = mUsedSize;
        java.lang.String availableSize = mAvailableSize;

        if ((dirtyFlags & 0x26L) != 0) {
                if (hasSelected != null) {
                    hasSelectedGet = hasSelected.get();
                }
                if (selectedSize != null) {
                    selectedSizeGet = selectedSize.get();
                }
                uninstallButtonText = hasSelectedGet
                    ? getRoot().getResources().getString(R.string.uninstall_size_text, com.app.wlanpass.utils.FileSizeFormatter.INSTANCE.formatSize(selectedSizeGet))
                    : getRoot().getResources().getString(R.string.uninstall_text);
        }
        // batch finished
        if ((dirtyFlags & 0x26L) != 0) {
            this.uninstallButton.setEnabled(hasSelectedGet);
            this.uninstallButton.setText(uninstallButtonText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView2.setText(getRoot().getResources().getString(R.string.app_used_size_text, usedSize));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView3.setText(getRoot().getResources().getString(R.string.app_available_size_text, availableSize));
        }
        executeBindingsOn(activityAppTitleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityAppTitleBar
        flag 1 (0x2L): hasSelected
        flag 2 (0x4L): selectedSize
        flag 3 (0x8L): usedSize
        flag 4 (0x10L): availableSize
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
