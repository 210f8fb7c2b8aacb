/*
 * Binds a fragment layout whose root ConstraintLayout holds two FrameLayouts, one hosting twelve
 * horizontal included collage layouts and the other nine vertical ones, and keeps those 21 child
 * bindings in step with this one. The static include table drives mapBindings to fill a 24-slot
 * array, which the constructor casts into fields. Each child is then registered with
 * setContainedBinding so its whole-binding invalidations reach onFieldChange. Changes set bits in
 * the shared mDirtyFlags under a lock on this. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each fan out to all 21 children, and executeBindings
 * clears the flags before running them.
 */
package com.elmero.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmero.app.BR;
import com.elmero.app.R;

public class FragmentCollageBindingImpl extends FragmentCollageBinding  {

    /**
     * Include table read by mapBindings: for each host slot it lists the included layout names,
     * the array slots their bindings land in, and their layout resource ids.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null here, so mapBindings gets no id-to-slot mappings beyond those from the include table
     * and the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 slots: 0 is the root, 1 and 2 are the two frame containers, 3 to 14 hold the
        // horizontal includes and 15 to 23 the vertical ones.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The three arrays are parallel, so the n-th name, slot and layout id describe one
        // include; for example layout_horizontal_collage_four goes to slot 6, which the
        // constructor casts to LayoutHorizontalCollageFourBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_horizontal_collage_one", "layout_horizontal_collage_two", "layout_horizontal_collage_three", "layout_horizontal_collage_four", "layout_horizontal_collage_five", "layout_horizontal_collage_six", "layout_horizontal_collage_seven", "layout_horizontal_collage_eight", "layout_horizontal_collage_nine", "layout_horizontal_collage_ten", "layout_horizontal_collage_eleven", "layout_horizontal_collage_twelve"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
            new int[] {R.layout.layout_horizontal_collage_one, R.layout.layout_horizontal_collage_two, R.layout.layout_horizontal_collage_three, R.layout.layout_horizontal_collage_four, R.layout.layout_horizontal_collage_five, R.layout.layout_horizontal_collage_six, R.layout.layout_horizontal_collage_seven, R.layout.layout_horizontal_collage_eight, R.layout.layout_horizontal_collage_nine, R.layout.layout_horizontal_collage_ten, R.layout.layout_horizontal_collage_eleven, R.layout.layout_horizontal_collage_twelve});
        // Nine vertical layouts go into slots 15 to 23 under host slot 2;
        // layout_vertical_collage_ten takes the last slot, 23.
        sIncludes.setIncludes(2, 
            new String[] {"layout_vertical_collage_one", "layout_vertical_collage_two", "layout_vertical_collage_three", "layout_vertical_collage_four", "layout_vertical_collage_five", "layout_vertical_collage_six", "layout_vertical_collage_seven", "layout_vertical_collage_eight", "layout_vertical_collage_ten"},
            new int[] {15, 16, 17, 18, 19, 20, 21, 22, 23},
            new int[] {R.layout.layout_vertical_collage_one, R.layout.layout_vertical_collage_two, R.layout.layout_vertical_collage_three, R.layout.layout_vertical_collage_four, R.layout.layout_vertical_collage_five, R.layout.layout_vertical_collage_six, R.layout.layout_vertical_collage_seven, R.layout.layout_vertical_collage_eight, R.layout.layout_vertical_collage_ten});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point for an already inflated root view; mapBindings walks it with the include table
     * and hands the filled array to the private constructor.
     */
    public FragmentCollageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Order matters here: super assigns the fields before they are tagged and registered, and
     * invalidateAll runs last so the first pass covers every child.
     */
    private FragmentCollageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the local field count, one observed slot per included binding, matching
        // localFieldId 0 to 20 in onFieldChange; the argument order follows the parent
        // constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 21
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.elmero.app.databinding.LayoutHorizontalCollageEightBinding) bindings[10]
            , (com.elmero.app.databinding.LayoutHorizontalCollageElevenBinding) bindings[13]
            , (com.elmero.app.databinding.LayoutHorizontalCollageFiveBinding) bindings[7]
            , (com.elmero.app.databinding.LayoutHorizontalCollageFourBinding) bindings[6]
            , (com.elmero.app.databinding.LayoutHorizontalCollageNineBinding) bindings[11]
            , (com.elmero.app.databinding.LayoutHorizontalCollageOneBinding) bindings[3]
            , (com.elmero.app.databinding.LayoutHorizontalCollageSevenBinding) bindings[9]
            , (com.elmero.app.databinding.LayoutHorizontalCollageSixBinding) bindings[8]
            , (com.elmero.app.databinding.LayoutHorizontalCollageTenBinding) bindings[12]
            , (com.elmero.app.databinding.LayoutHorizontalCollageThreeBinding) bindings[5]
            , (com.elmero.app.databinding.LayoutHorizontalCollageTwelveBinding) bindings[14]
            , (com.elmero.app.databinding.LayoutHorizontalCollageTwoBinding) bindings[4]
            , (com.elmero.app.databinding.LayoutVerticalCollageEightBinding) bindings[22]
            , (com.elmero.app.databinding.LayoutVerticalCollageFiveBinding) bindings[19]
            , (com.elmero.app.databinding.LayoutVerticalCollageFourBinding) bindings[18]
            , (com.elmero.app.databinding.LayoutVerticalCollageOneBinding) bindings[15]
            , (com.elmero.app.databinding.LayoutVerticalCollageSevenBinding) bindings[21]
            , (com.elmero.app.databinding.LayoutVerticalCollageSixBinding) bindings[20]
            , (com.elmero.app.databinding.LayoutVerticalCollageTenBinding) bindings[23]
            , (com.elmero.app.databinding.LayoutVerticalCollageThreeBinding) bindings[17]
            , (com.elmero.app.databinding.LayoutVerticalCollageTwoBinding) bindings[16]
            );
        // Both frame containers have their tags cleared once they are held in fields, as the root
        // is further down.
        this.collageHorizontalFrameContainer.setTag(null);
        this.collageVerticalFrameContainer.setTag(null);
        // Registering each child makes this binding observe it, so a child's invalidation calls
        // back into onFieldChange and sets the matching dirty bit; a child left out here would
        // change without reaching onFieldChange.
        setContainedBinding(this.llHorizontalCollageEight);
        setContainedBinding(this.llHorizontalCollageEleven);
        setContainedBinding(this.llHorizontalCollageFive);
        setContainedBinding(this.llHorizontalCollageFour);
        setContainedBinding(this.llHorizontalCollageNine);
        setContainedBinding(this.llHorizontalCollageOne);
        setContainedBinding(this.llHorizontalCollageSeven);
        setContainedBinding(this.llHorizontalCollageSix);
        setContainedBinding(this.llHorizontalCollageTen);
        setContainedBinding(this.llHorizontalCollageThree);
        setContainedBinding(this.llHorizontalCollageTwelve);
        setContainedBinding(this.llHorizontalCollageTwo);
        setContainedBinding(this.llVerticalCollageEight);
        setContainedBinding(this.llVerticalCollageFive);
        setContainedBinding(this.llVerticalCollageFour);
        setContainedBinding(this.llVerticalCollageOne);
        setContainedBinding(this.llVerticalCollageSeven);
        setContainedBinding(this.llVerticalCollageSix);
        setContainedBinding(this.llVerticalCollageTen);
        setContainedBinding(this.llVerticalCollageThree);
        setContainedBinding(this.llVerticalCollageTwo);
        // Slot 0 is the root ConstraintLayout, cast only after the parent fields are set.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later bind on that view finds this instance.
        setRootTag(root);
        // Must come after all fields are set, because invalidateAll dereferences every child
        // binding.
        invalidateAll();
    }

    /**
     * Marks this binding and every child as needing a full pass, then schedules one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 21 (0x200000) is the one bit with no child in the flag mapping, so this
                // marks the binding itself dirty and replaces any child bits already set; the
                // flags then stay nonzero until executeBindings clears them.
                mDirtyFlags = 0x200000L;
        }
        // Each child is invalidated too, so the coming pass re-runs their own bindings rather than
        // only this one.
        llHorizontalCollageOne.invalidateAll();
        llHorizontalCollageTwo.invalidateAll();
        llHorizontalCollageThree.invalidateAll();
        llHorizontalCollageFour.invalidateAll();
        llHorizontalCollageFive.invalidateAll();
        llHorizontalCollageSix.invalidateAll();
        llHorizontalCollageSeven.invalidateAll();
        llHorizontalCollageEight.invalidateAll();
        llHorizontalCollageNine.invalidateAll();
        llHorizontalCollageTen.invalidateAll();
        llHorizontalCollageEleven.invalidateAll();
        llHorizontalCollageTwelve.invalidateAll();
        llVerticalCollageOne.invalidateAll();
        llVerticalCollageTwo.invalidateAll();
        llVerticalCollageThree.invalidateAll();
        llVerticalCollageFour.invalidateAll();
        llVerticalCollageFive.invalidateAll();
        llVerticalCollageSix.invalidateAll();
        llVerticalCollageSeven.invalidateAll();
        llVerticalCollageEight.invalidateAll();
        llVerticalCollageTen.invalidateAll();
        // Called after the children so the single rebind request finds all of them dirty.
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any child has work queued, checking its own flags
     * first under the lock and then the children in order; it returns false only when all 22
     * report nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is a child's bit or bit 21 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own queued bindings counts even when none of this binding's bits are
        // set.
        if (llHorizontalCollageOne.hasPendingBindings()) {
            return true;
        }
        if (llHorizontalCollageTwo.hasPendingBindings()) {
            return true;
        }
        if (llHorizontalCollageThree.hasPendingBindings()) {
            return true;
        }
        if (llHorizontalCollageFour.hasPendingBindings()) {
            return true;
        }
        if (llHorizontalCollageFive.hasPendingBindings()) {
            return true;
        }
        if (llHorizontalCollageSix.hasPendingBindings()) {
            return true;
        }
        if (llHorizontalCollageSeven.hasPendingBindings()) {
            return true;
        }
        if (llHorizontalCollageEight.hasPendingBindings()) {
            return true;
        }
        if (llHorizontalCollageNine.hasPendingBindings()) {
            return true;
        }
        if (llHorizontalCollageTen.hasPendingBindings()) {
            return true;
        }
        if (llHorizontalCollageEleven.hasPendingBindings()) {
            return true;
        }
        if (llHorizontalCollageTwelve.hasPendingBindings()) {
            return true;
        }
        if (llVerticalCollageOne.hasPendingBindings()) {
            return true;
        }
        if (llVerticalCollageTwo.hasPendingBindings()) {
            return true;
        }
        if (llVerticalCollageThree.hasPendingBindings()) {
            return true;
        }
        if (llVerticalCollageFour.hasPendingBindings()) {
            return true;
        }
        if (llVerticalCollageFive.hasPendingBindings()) {
            return true;
        }
        if (llVerticalCollageSix.hasPendingBindings()) {
            return true;
        }
        if (llVerticalCollageSeven.hasPendingBindings()) {
            return true;
        }
        if (llVerticalCollageEight.hasPendingBindings()) {
            return true;
        }
        if (llVerticalCollageTen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Takes no variables: it stores nothing and reports true for every variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to all 21 children after setting it here, so any lifecycle-aware
     * observers inside them follow this binding's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super records the owner on this binding before the children receive it.
        super.setLifecycleOwner(lifecycleOwner);
        llHorizontalCollageOne.setLifecycleOwner(lifecycleOwner);
        llHorizontalCollageTwo.setLifecycleOwner(lifecycleOwner);
        llHorizontalCollageThree.setLifecycleOwner(lifecycleOwner);
        llHorizontalCollageFour.setLifecycleOwner(lifecycleOwner);
        llHorizontalCollageFive.setLifecycleOwner(lifecycleOwner);
        llHorizontalCollageSix.setLifecycleOwner(lifecycleOwner);
        llHorizontalCollageSeven.setLifecycleOwner(lifecycleOwner);
        llHorizontalCollageEight.setLifecycleOwner(lifecycleOwner);
        llHorizontalCollageNine.setLifecycleOwner(lifecycleOwner);
        llHorizontalCollageTen.setLifecycleOwner(lifecycleOwner);
        llHorizontalCollageEleven.setLifecycleOwner(lifecycleOwner);
        llHorizontalCollageTwelve.setLifecycleOwner(lifecycleOwner);
        llVerticalCollageOne.setLifecycleOwner(lifecycleOwner);
        llVerticalCollageTwo.setLifecycleOwner(lifecycleOwner);
        llVerticalCollageThree.setLifecycleOwner(lifecycleOwner);
        llVerticalCollageFour.setLifecycleOwner(lifecycleOwner);
        llVerticalCollageFive.setLifecycleOwner(lifecycleOwner);
        llVerticalCollageSix.setLifecycleOwner(lifecycleOwner);
        llVerticalCollageSeven.setLifecycleOwner(lifecycleOwner);
        llVerticalCollageEight.setLifecycleOwner(lifecycleOwner);
        llVerticalCollageTen.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed local field 0 to 20 to the handler for that child; the
     * numbering follows the flag mapping, not the include slots. Example: localFieldId 2 casts
     * object to LayoutHorizontalCollageThreeBinding, and its handler sets bit 0x4. Any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlVerticalCollageEight((com.elmero.app.databinding.LayoutVerticalCollageEightBinding) object, fieldId);
            case 1 :
                return onChangeLlVerticalCollageTen((com.elmero.app.databinding.LayoutVerticalCollageTenBinding) object, fieldId);
            case 2 :
                return onChangeLlHorizontalCollageThree((com.elmero.app.databinding.LayoutHorizontalCollageThreeBinding) object, fieldId);
            case 3 :
                return onChangeLlHorizontalCollageEight((com.elmero.app.databinding.LayoutHorizontalCollageEightBinding) object, fieldId);
            case 4 :
                return onChangeLlVerticalCollageThree((com.elmero.app.databinding.LayoutVerticalCollageThreeBinding) object, fieldId);
            case 5 :
                return onChangeLlHorizontalCollageSix((com.elmero.app.databinding.LayoutHorizontalCollageSixBinding) object, fieldId);
            case 6 :
                return onChangeLlHorizontalCollageTen((com.elmero.app.databinding.LayoutHorizontalCollageTenBinding) object, fieldId);
            case 7 :
                return onChangeLlVerticalCollageFive((com.elmero.app.databinding.LayoutVerticalCollageFiveBinding) object, fieldId);
            case 8 :
                return onChangeLlHorizontalCollageNine((com.elmero.app.databinding.LayoutHorizontalCollageNineBinding) object, fieldId);
            case 9 :
                return onChangeLlHorizontalCollageFour((com.elmero.app.databinding.LayoutHorizontalCollageFourBinding) object, fieldId);
            case 10 :
                return onChangeLlHorizontalCollageSeven((com.elmero.app.databinding.LayoutHorizontalCollageSevenBinding) object, fieldId);
            case 11 :
                return onChangeLlVerticalCollageTwo((com.elmero.app.databinding.LayoutVerticalCollageTwoBinding) object, fieldId);
            case 12 :
                return onChangeLlVerticalCollageSix((com.elmero.app.databinding.LayoutVerticalCollageSixBinding) object, fieldId);
            case 13 :
                return onChangeLlHorizontalCollageEleven((com.elmero.app.databinding.LayoutHorizontalCollageElevenBinding) object, fieldId);
            case 14 :
                return onChangeLlHorizontalCollageOne((com.elmero.app.databinding.LayoutHorizontalCollageOneBinding) object, fieldId);
            case 15 :
                return onChangeLlVerticalCollageFour((com.elmero.app.databinding.LayoutVerticalCollageFourBinding) object, fieldId);
            case 16 :
                return onChangeLlVerticalCollageSeven((com.elmero.app.databinding.LayoutVerticalCollageSevenBinding) object, fieldId);
            case 17 :
                return onChangeLlHorizontalCollageTwo((com.elmero.app.databinding.LayoutHorizontalCollageTwoBinding) object, fieldId);
            case 18 :
                return onChangeLlHorizontalCollageTwelve((com.elmero.app.databinding.LayoutHorizontalCollageTwelveBinding) object, fieldId);
            case 19 :
                return onChangeLlHorizontalCollageFive((com.elmero.app.databinding.LayoutHorizontalCollageFiveBinding) object, fieldId);
            case 20 :
                return onChangeLlVerticalCollageOne((com.elmero.app.databinding.LayoutVerticalCollageOneBinding) object, fieldId);
        }
        // False reports that an unknown field id needs no rebind.
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) from the child sets bit 0 and returns true; any
     * narrower fieldId is ignored with false.
     */
    private boolean onChangeLlVerticalCollageEight(com.elmero.app.databinding.LayoutVerticalCollageEightBinding LlVerticalCollageEight, int fieldId) {
        if (fieldId == BR._all) {
            // This is the same lock that executeBindings takes, so the bit cannot be lost between
            // that method's read and its reset.
            synchronized(this) {
                    // Bit 0 (0x1) belongs to llVerticalCollageEight; the OR keeps other children's
                    // bits that are already set.
                    mDirtyFlags |= 0x1L;
            }
            // True tells the observing side that this binding needs a rebind.
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers: BR._all sets this child's bit, here bit 1 (0x2), and
     * anything else returns false.
     */
    private boolean onChangeLlVerticalCollageTen(com.elmero.app.databinding.LayoutVerticalCollageTenBinding LlVerticalCollageTen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlHorizontalCollageThree(com.elmero.app.databinding.LayoutHorizontalCollageThreeBinding LlHorizontalCollageThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlHorizontalCollageEight(com.elmero.app.databinding.LayoutHorizontalCollageEightBinding LlHorizontalCollageEight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlVerticalCollageThree(com.elmero.app.databinding.LayoutVerticalCollageThreeBinding LlVerticalCollageThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlHorizontalCollageSix(com.elmero.app.databinding.LayoutHorizontalCollageSixBinding LlHorizontalCollageSix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlHorizontalCollageTen(com.elmero.app.databinding.LayoutHorizontalCollageTenBinding LlHorizontalCollageTen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlVerticalCollageFive(com.elmero.app.databinding.LayoutVerticalCollageFiveBinding LlVerticalCollageFive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlHorizontalCollageNine(com.elmero.app.databinding.LayoutHorizontalCollageNineBinding LlHorizontalCollageNine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlHorizontalCollageFour(com.elmero.app.databinding.LayoutHorizontalCollageFourBinding LlHorizontalCollageFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlHorizontalCollageSeven(com.elmero.app.databinding.LayoutHorizontalCollageSevenBinding LlHorizontalCollageSeven, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlVerticalCollageTwo(com.elmero.app.databinding.LayoutVerticalCollageTwoBinding LlVerticalCollageTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlVerticalCollageSix(com.elmero.app.databinding.LayoutVerticalCollageSixBinding LlVerticalCollageSix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlHorizontalCollageEleven(com.elmero.app.databinding.LayoutHorizontalCollageElevenBinding LlHorizontalCollageEleven, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 is 0x4000 because 1 << 14 = 16384 = 0x4000, the entry for llHorizontalCollageOne in
     * the flag mapping.
     */
    private boolean onChangeLlHorizontalCollageOne(com.elmero.app.databinding.LayoutHorizontalCollageOneBinding LlHorizontalCollageOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlVerticalCollageFour(com.elmero.app.databinding.LayoutVerticalCollageFourBinding LlVerticalCollageFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlVerticalCollageSeven(com.elmero.app.databinding.LayoutVerticalCollageSevenBinding LlVerticalCollageSeven, int fieldId) {
        // Bit 16 is 0x10000 (65536), the entry for llVerticalCollageSeven.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlHorizontalCollageTwo(com.elmero.app.databinding.LayoutHorizontalCollageTwoBinding LlHorizontalCollageTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlHorizontalCollageTwelve(com.elmero.app.databinding.LayoutHorizontalCollageTwelveBinding LlHorizontalCollageTwelve, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlHorizontalCollageFive(com.elmero.app.databinding.LayoutHorizontalCollageFiveBinding LlHorizontalCollageFive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the highest child bit, 20 (0x100000); bit 21 above it is set only by invalidateAll.
     */
    private boolean onChangeLlVerticalCollageOne(com.elmero.app.databinding.LayoutVerticalCollageOneBinding LlVerticalCollageOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it snapshots and clears the flags, then has each child execute its
     * own pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock means a change that arrives during the pass
        // sets a fresh bit and leads to the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run in include order, horizontal one to twelve and then vertical;
        // executeBindingsOn runs a child's pending bindings.
        executeBindingsOn(llHorizontalCollageOne);
        executeBindingsOn(llHorizontalCollageTwo);
        executeBindingsOn(llHorizontalCollageThree);
        executeBindingsOn(llHorizontalCollageFour);
        executeBindingsOn(llHorizontalCollageFive);
        executeBindingsOn(llHorizontalCollageSix);
        executeBindingsOn(llHorizontalCollageSeven);
        executeBindingsOn(llHorizontalCollageEight);
        executeBindingsOn(llHorizontalCollageNine);
        executeBindingsOn(llHorizontalCollageTen);
        executeBindingsOn(llHorizontalCollageEleven);
        executeBindingsOn(llHorizontalCollageTwelve);
        executeBindingsOn(llVerticalCollageOne);
        executeBindingsOn(llVerticalCollageTwo);
        executeBindingsOn(llVerticalCollageThree);
        executeBindingsOn(llVerticalCollageFour);
        executeBindingsOn(llVerticalCollageFive);
        executeBindingsOn(llVerticalCollageSix);
        executeBindingsOn(llVerticalCollageSeven);
        executeBindingsOn(llVerticalCollageEight);
        executeBindingsOn(llVerticalCollageTen);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llVerticalCollageEight
        flag 1 (0x2L): llVerticalCollageTen
        flag 2 (0x4L): llHorizontalCollageThree
        flag 3 (0x8L): llHorizontalCollageEight
        flag 4 (0x10L): llVerticalCollageThree
        flag 5 (0x20L): llHorizontalCollageSix
        flag 6 (0x40L): llHorizontalCollageTen
        flag 7 (0x80L): llVerticalCollageFive
        flag 8 (0x100L): llHorizontalCollageNine
        flag 9 (0x200L): llHorizontalCollageFour
        flag 10 (0x400L): llHorizontalCollageSeven
        flag 11 (0x800L): llVerticalCollageTwo
        flag 12 (0x1000L): llVerticalCollageSix
        flag 13 (0x2000L): llHorizontalCollageEleven
        flag 14 (0x4000L): llHorizontalCollageOne
        flag 15 (0x8000L): llVerticalCollageFour
        flag 16 (0x10000L): llVerticalCollageSeven
        flag 17 (0x20000L): llHorizontalCollageTwo
        flag 18 (0x40000L): llHorizontalCollageTwelve
        flag 19 (0x80000L): llHorizontalCollageFive
        flag 20 (0x100000L): llVerticalCollageOne
        flag 21 (0x200000L): null
    flag mapping end*/
}
