/*
 * Binds the dialogue list fragment layout. bind looks up seventeen child views by ID in a fixed
 * order, each nested inside the previous success, and throws with the name of the first missing
 * ID. The root is cast to ConstraintLayout late, after refreshLayout is found, and the same object
 * becomes both root and contentLayout. Six references are exposed as fields: bottomView, the list
 * RecyclerView, the toolbar title, enableNotifyLayout, the refresh container and contentLayout.
 * Every other looked-up view must still exist for bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysatec.bolley.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the bolley_layout_fragment_dialogue layout.
 */
public final class DialogueFragmentBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Typed as plain View, so any view class carrying bottom_view satisfies the lookup. The other
     * fields require their exact declared types.
     */
    public final View bottomView;
    public final RecyclerView dialogueListRecycler;
    public final TextView dialogueToolbarTitle;
    public final ConstraintLayout enableNotifyLayout;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Same object as root, because bind passes the cast root twice.
     */
    public final ConstraintLayout contentLayout;

    private DialogueFragmentBinding(ConstraintLayout root, ImageView arrow, View bottomView,
                                    TextView connectionStatus, RelativeLayout dialogSearchView,
                                    FrameLayout dialogueEmptyView, RecyclerView dialogueListRecycler,
                                    ImageView dialogueNoticeClock, ImageView dialogueNoticeClosed,
                                    RelativeLayout dialogueNoticeLayout, TextView dialogueNoticeTitle,
                                    Toolbar dialogueToolbar, TextView dialogueToolbarTitle,
                                    LinearLayout dialogueTopLayout, ImageView enableNotifyIcon,
                                    ConstraintLayout enableNotifyLayout, SmartRefreshLayout refreshLayout,
                                    ConstraintLayout contentLayout, ImageView searchLeftView) {
        this.root = root;

        this.bottomView = bottomView;
        this.dialogueListRecycler = dialogueListRecycler;
        this.dialogueToolbarTitle = dialogueToolbarTitle;
        this.enableNotifyLayout = enableNotifyLayout;
        this.refreshLayout = refreshLayout;
        // contentLayout receives the root again, since bind passes constraintLayout for both the
        // first and the contentLayout parameter.
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static DialogueFragmentBinding bind(@NonNull View view) {
        ImageView arrow;
        // id is reassigned before each lookup and read only on the failure path. Example: if
        // arrow, bottom_view and connection_status are found but dialog_search_view is not,
        // control drops out of four nested ifs and the exception names dialog_search_view.
        int id = R.id.arrow;
        // findChildViewById's result is cast to the declared local type on assignment. A view with
        // the right ID but a different class therefore throws ClassCastException rather than
        // reaching the missing-ID message.
        arrow = ViewBindings.findChildViewById(view, id);
        if (null != arrow) {
            View bottomView;
            id = R.id.bottom_view;
            bottomView = ViewBindings.findChildViewById(view, id);
            if (null != bottomView) {
                TextView connectionStatus;
                id = R.id.connection_status;
                connectionStatus = ViewBindings.findChildViewById(view, id);
                if (null != connectionStatus) {
                    RelativeLayout dialogSearchView;
                    id = R.id.dialog_search_view;
                    dialogSearchView = ViewBindings.findChildViewById(view, id);
                    if (null != dialogSearchView) {
                        FrameLayout dialogueEmptyView;
                        id = R.id.dialogue_empty_view;
                        dialogueEmptyView = ViewBindings.findChildViewById(view, id);
                        if (null != dialogueEmptyView) {
                            RecyclerView dialogueListRecycler;
                            id = R.id.dialogue_list_recycler;
                            // The recycler is looked up here but gets no adapter or layout manager
                            // in this class; callers set those on the dialogueListRecycler field.
                            dialogueListRecycler = ViewBindings.findChildViewById(view, id);
                            if (null != dialogueListRecycler) {
                                ImageView dialogueNoticeClock;
                                id = R.id.dialogue_notice_clock;
                                dialogueNoticeClock = ViewBindings.findChildViewById(view, id);
                                if (null != dialogueNoticeClock) {
                                    ImageView dialogueNoticeClosed;
                                    id = R.id.dialogue_notice_closed;
                                    dialogueNoticeClosed = ViewBindings.findChildViewById(view, id);
                                    if (null != dialogueNoticeClosed) {
                                        RelativeLayout dialogueNoticeLayout;
                                        id = R.id.dialogue_notice_layout;
                                        dialogueNoticeLayout = ViewBindings.findChildViewById(view, id);
                                        if (null != dialogueNoticeLayout) {
                                            TextView dialogueNoticeTitle;
                                            id = R.id.dialogue_notice_title;
                                            dialogueNoticeTitle = ViewBindings.findChildViewById(view, id);
                                            if (null != dialogueNoticeTitle) {
                                                Toolbar dialogueToolbar;
                                                id = R.id.dialogue_toolbar;
                                                dialogueToolbar = ViewBindings.findChildViewById(view, id);
                                                if (null != dialogueToolbar) {
                                                    TextView dialogueToolbarTitle;
                                                    id = R.id.dialogue_toolbar_title;
                                                    dialogueToolbarTitle = ViewBindings.findChildViewById(view, id);
                                                    if (null != dialogueToolbarTitle) {
                                                        LinearLayout dialogueTopLayout;
                                                        id = R.id.dialogue_top_layout;
                                                        dialogueTopLayout = ViewBindings.findChildViewById(view, id);
                                                        if (null != dialogueTopLayout) {
                                                            ImageView enableNotifyIcon;
                                                            id = R.id.enable_notify_icon;
                                                            enableNotifyIcon = ViewBindings.findChildViewById(view, id);
                                                            if (null != enableNotifyIcon) {
                                                                ConstraintLayout enableNotifyLayout;
                                                                id = R.id.enable_notify_layout;
                                                                enableNotifyLayout = ViewBindings.findChildViewById(view, id);
                                                                if (null != enableNotifyLayout) {
                                                                    SmartRefreshLayout refreshLayout;
                                                                    // This resource name is camelCase, so its constant
                                                                    // is R.id.refreshLayout, unlike the snake_case IDs
                                                                    // around it. Renaming it in the layout requires
                                                                    // matching this line.
                                                                    id = R.id.refreshLayout;
                                                                    refreshLayout = ViewBindings.findChildViewById(view, id);
                                                                    if (null != refreshLayout) {
                                                                        // The cast runs only after sixteen lookups succeed.
                                                                        // A root of another class throws ClassCastException
                                                                        // here, while a view missing earlier in the chain is
                                                                        // reported first.
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                        ImageView searchLeftView;
                                                                        id = R.id.search_left_view;
                                                                        // search_left_view is the last requirement and is
                                                                        // checked after the cast. Its absence is reported
                                                                        // only when the root is already confirmed as a
                                                                        // ConstraintLayout.
                                                                        searchLeftView = ViewBindings.findChildViewById(view, id);
                                                                        if (null != searchLeftView) {
                                                                            return new DialogueFragmentBinding(constraintLayout, arrow, bottomView, connectionStatus, dialogSearchView, dialogueEmptyView, dialogueListRecycler, dialogueNoticeClock, dialogueNoticeClosed, dialogueNoticeLayout, dialogueNoticeTitle, dialogueToolbar, dialogueToolbarTitle, dialogueTopLayout, enableNotifyIcon, enableNotifyLayout, refreshLayout, constraintLayout, searchLeftView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing ID is reported. Adding a required view to the chain changes which
        // ID a broken layout reports, depending on where the check is placed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogueFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the return value is the fragment's own root, which
        // bind needs. parent only contributes LayoutParams. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.bolley_layout_fragment_dialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return DialogueFragmentBinding.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, which is also contentLayout.
        return root;
    }
}
