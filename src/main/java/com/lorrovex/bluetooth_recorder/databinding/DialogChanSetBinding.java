/*
 * Binds the channel settings dialog layout and keeps typed references to its thirteen child views.
 * These are the alarm limit inputs and labels, an alarm on/off SwitchView, a RangeBar, a title
 * area and the confirm, cancel and connect texts. Inflation always goes through bind, which
 * resolves the views in a fixed order and either returns a complete binding or throws for the
 * first missing id. Every field is final and set once in the private constructor, so a binding
 * never holds a partial set of views. Callers read and change the widgets directly through these
 * fields.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.rangebar.RangeBar;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.view.SwitchView;

/**
 * A view Bindings class for the layout dialog_chan_set.xml
 */
public final class DialogChanSetBinding implements ViewBinding {
    /**
     * This is the layout's top view, cast in bind, and getRoot hands it to whatever hosts the
     * dialog.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 报警下限设置
     */
    @NonNull
    public final EditText alarmLowerLimitEditDialogChanSet;

    /**
     * 报警下限
     */
    @NonNull
    public final TextView alarmLowerLimitTextDialogChanSet;

    /**
     * 该文本框为下方报警开关Switch的文本框
     */
    @NonNull
    public final TextView alarmSwitchTextDialogChanSet;

    /**
     * 该Switch用于切换是否需要进行通道弹窗报警
     */
    @NonNull
    public final SwitchView alarmSwitchToggleDialogChanSet;

    /**
     * 报警上限设置
     */
    @NonNull
    public final EditText alarmUpperLimitEditDialogChanSet;

    /**
     * 报警上限
     */
    @NonNull
    public final TextView alarmUpperLimitTextDialogChanSet;

    /**
     * 悬浮窗中的取消按钮
     */
    @NonNull
    public final TextView cancelTextDialogChanSet;

    /**
     * Resolved from connect_text_dialog_chan_set. Like every field here, it is never null, because
     * bind throws instead of leaving a view out.
     */
    @NonNull
    public final TextView connectTextDialogChanSet;

    @NonNull
    public final TextView lowerLimitTextDialogChanSet;

    /**
     * 悬浮窗中的确认按钮
     */
    @NonNull
    public final TextView okTextDialogChanSet;

    /**
     * A RangeBar from the com.appyvet library. The lookup in bind is unchecked, so if the layout's
     * widget at this id has another type, the assignment throws a ClassCastException.
     */
    @NonNull
    public final RangeBar rangebarDialogChanSet;

    /**
     * The title area is its own ConstraintLayout nested under the root and is looked up like any
     * other child.
     */
    @NonNull
    public final ConstraintLayout titleLayoutDialogChanSet;

    @NonNull
    public final TextView upperLimitTextDialogChanSet;

    /**
     * Parameters follow the field order, and bind passes the views in that same order. Swapping
     * two same-typed arguments, such as any of the many TextViews, would still compile but would
     * bind the wrong views.
     */
    private DialogChanSetBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText alarmLowerLimitEditDialogChanSet,
            @NonNull TextView alarmLowerLimitTextDialogChanSet,
            @NonNull TextView alarmSwitchTextDialogChanSet,
            @NonNull SwitchView alarmSwitchToggleDialogChanSet,
            @NonNull EditText alarmUpperLimitEditDialogChanSet,
            @NonNull TextView alarmUpperLimitTextDialogChanSet,
            @NonNull TextView cancelTextDialogChanSet, @NonNull TextView connectTextDialogChanSet,
            @NonNull TextView lowerLimitTextDialogChanSet, @NonNull TextView okTextDialogChanSet,
            @NonNull RangeBar rangebarDialogChanSet,
            @NonNull ConstraintLayout titleLayoutDialogChanSet,
            @NonNull TextView upperLimitTextDialogChanSet) {
        this.rootView = rootView;
        this.alarmLowerLimitEditDialogChanSet = alarmLowerLimitEditDialogChanSet;
        this.alarmLowerLimitTextDialogChanSet = alarmLowerLimitTextDialogChanSet;
        this.alarmSwitchTextDialogChanSet = alarmSwitchTextDialogChanSet;
        this.alarmSwitchToggleDialogChanSet = alarmSwitchToggleDialogChanSet;
        this.alarmUpperLimitEditDialogChanSet = alarmUpperLimitEditDialogChanSet;
        this.alarmUpperLimitTextDialogChanSet = alarmUpperLimitTextDialogChanSet;
        this.cancelTextDialogChanSet = cancelTextDialogChanSet;
        this.connectTextDialogChanSet = connectTextDialogChanSet;
        this.lowerLimitTextDialogChanSet = lowerLimitTextDialogChanSet;
        this.okTextDialogChanSet = okTextDialogChanSet;
        this.rangebarDialogChanSet = rangebarDialogChanSet;
        this.titleLayoutDialogChanSet = titleLayoutDialogChanSet;
        this.upperLimitTextDialogChanSet = upperLimitTextDialogChanSet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the DialogChanSetBinding with the provided LayoutInflater.
     * @return The inflated binding Class.
     */
    @NonNull
    public static DialogChanSetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false inflates the view without parent layout params and leaves it
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     * @return The inflated binding Class.
     */
    @NonNull
    public static DialogChanSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true the inflater would return the
        // parent, and bind must search from the layout's own root.
        View root = inflater.inflate(R.layout.dialog_chan_set, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so a null parent works only when attachToParent is
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root view to the binding class.
     * @return The inflated binding Class.
     */
    @NonNull
    public static DialogChanSetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below sets id before searching, so after any break id names the view that
        // was missing. If the RangeBar is absent, for example, ten lookups have already succeeded,
        // id holds rangebar_dialog_chan_set, and the title layout and upper limit lookups never
        // run.
        missingId: {
            id = R.id.alarm_lower_limit_edit_dialog_chan_set;
            EditText alarmLowerLimitEditDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (alarmLowerLimitEditDialogChanSet == null) {
                break missingId;
            }

            id = R.id.alarm_lower_limit_text_dialog_chan_set;
            TextView alarmLowerLimitTextDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (alarmLowerLimitTextDialogChanSet == null) {
                break missingId;
            }

            id = R.id.alarm_switch_text_dialog_chan_set;
            TextView alarmSwitchTextDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (alarmSwitchTextDialogChanSet == null) {
                break missingId;
            }

            // The toggle is the app's own SwitchView and is found by id the same way as the
            // platform widgets.
            id = R.id.alarm_switch_toggle_dialog_chan_set;
            SwitchView alarmSwitchToggleDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (alarmSwitchToggleDialogChanSet == null) {
                break missingId;
            }

            id = R.id.alarm_upper_limit_edit_dialog_chan_set;
            EditText alarmUpperLimitEditDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (alarmUpperLimitEditDialogChanSet == null) {
                break missingId;
            }

            id = R.id.alarm_upper_limit_text_dialog_chan_set;
            TextView alarmUpperLimitTextDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (alarmUpperLimitTextDialogChanSet == null) {
                break missingId;
            }

            id = R.id.cancel_text_dialog_chan_set;
            TextView cancelTextDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (cancelTextDialogChanSet == null) {
                break missingId;
            }

            id = R.id.connect_text_dialog_chan_set;
            TextView connectTextDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (connectTextDialogChanSet == null) {
                break missingId;
            }

            id = R.id.lower_limit_text_dialog_chan_set;
            TextView lowerLimitTextDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (lowerLimitTextDialogChanSet == null) {
                break missingId;
            }

            id = R.id.ok_text_dialog_chan_set;
            TextView okTextDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (okTextDialogChanSet == null) {
                break missingId;
            }

            id = R.id.rangebar_dialog_chan_set;
            RangeBar rangebarDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (rangebarDialogChanSet == null) {
                break missingId;
            }

            id = R.id.title_layout_dialog_chan_set;
            ConstraintLayout titleLayoutDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutDialogChanSet == null) {
                break missingId;
            }

            id = R.id.upper_limit_text_dialog_chan_set;
            TextView upperLimitTextDialogChanSet = ViewBindings.findChildViewById(rootView, id);
            if (upperLimitTextDialogChanSet == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view. The root cast also happens
            // only at this point.
            return new DialogChanSetBinding((ConstraintLayout) rootView,
                    alarmLowerLimitEditDialogChanSet, alarmLowerLimitTextDialogChanSet,
                    alarmSwitchTextDialogChanSet, alarmSwitchToggleDialogChanSet,
                    alarmUpperLimitEditDialogChanSet, alarmUpperLimitTextDialogChanSet,
                    cancelTextDialogChanSet, connectTextDialogChanSet, lowerLimitTextDialogChanSet,
                    okTextDialogChanSet, rangebarDialogChanSet, titleLayoutDialogChanSet,
                    upperLimitTextDialogChanSet);
        }
        // The NullPointerException message ends with the full resource name of the missing id. If
        // only the OK text is absent, for example, it names ok_text_dialog_chan_set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
