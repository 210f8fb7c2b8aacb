/*
 * Supplies the concrete binding for fragment_airbnb. A static table maps each view id to a slot,
 * mapBindings walks the root and fills a 22-slot array, and the private constructor casts each
 * slot into the matching field of FragmentAirbnbBinding. The class tracks no variables or observed
 * fields, so rebinding uses a single dirty bit. Construction calls invalidateAll, which sets the
 * bit and schedules a rebind, and executeBindings clears it without touching any view. mDirtyFlags
 * is read and written under the instance lock in each method that uses it.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmero.app.R;

public class FragmentAirbnbBindingImpl extends FragmentAirbnbBinding  {

    /**
     * Null because the layout declares no included layouts, so mapBindings has nothing nested to
     * expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the indices read in the private constructor. For
        // example, tvWifiName is put at 8, and bindings[8] is the value passed as tvWifiName. Slot
        // 0 is absent because it holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.guideLine, 2);
        sViewsWithIds.put(R.id.ivGuestPhoto, 3);
        sViewsWithIds.put(R.id.tvWelcome, 4);
        sViewsWithIds.put(R.id.tvGuestName, 5);
        sViewsWithIds.put(R.id.tvWelcomeMessage, 6);
        sViewsWithIds.put(R.id.clWifiDetails, 7);
        sViewsWithIds.put(R.id.tvWifiName, 8);
        sViewsWithIds.put(R.id.tvWifiPassword, 9);
        sViewsWithIds.put(R.id.llWifiQrCode, 10);
        sViewsWithIds.put(R.id.ivWifiQrCode, 11);
        sViewsWithIds.put(R.id.tvCurrentDate, 12);
        sViewsWithIds.put(R.id.tvCurrentTime, 13);
        sViewsWithIds.put(R.id.clCheckOut, 14);
        sViewsWithIds.put(R.id.tvCheckOutTime, 15);
        sViewsWithIds.put(R.id.clCheckIn, 16);
        sViewsWithIds.put(R.id.tvCheckInTime, 17);
        sViewsWithIds.put(R.id.llQrCode, 18);
        sViewsWithIds.put(R.id.tvQRType, 19);
        sViewsWithIds.put(R.id.ivQrCode, 20);
        sViewsWithIds.put(R.id.rvWeatherForecast, 21);
    }

    public FragmentAirbnbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root in slot 0 plus the 21 ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAirbnbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing in this class is observed.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tag the inflated root carries for binding lookup; setRootTag then ties this
        // binding to root so a later bind on the same view can find it.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit replaces the all-ones start value, and hasPendingBindings stays
                // true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and value and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The reset to 0 happens under the lock, so hasPendingBindings returns false after this
        // runs; no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
