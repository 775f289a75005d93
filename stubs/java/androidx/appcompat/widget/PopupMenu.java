// Stand-in for androidx.appcompat.widget.PopupMenu (androidx.appcompat:appcompat): wraps the
// framework's android.widget.PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Unlike the library class, there is no inflate, dismiss or setOnDismissListener here; menus are
 * filled through getMenuInflater or getMenu.
 */
public class PopupMenu {
    private final android.widget.PopupMenu mPopup;

    public PopupMenu(@NonNull Context context, @NonNull View anchor) {
        mPopup = new android.widget.PopupMenu(context, anchor);
    }

    public int getGravity() {
        return mPopup.getGravity();
    }

    public void setGravity(int gravity) {
        mPopup.setGravity(gravity);
    }

    @NonNull
    public Menu getMenu() {
        return mPopup.getMenu();
    }

    @NonNull
    public MenuInflater getMenuInflater() {
        return mPopup.getMenuInflater();
    }

    public void show() {
        mPopup.show();
    }

    public void setOnMenuItemClickListener(@Nullable OnMenuItemClickListener listener) {
        mPopup.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
