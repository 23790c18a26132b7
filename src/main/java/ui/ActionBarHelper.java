package ui;

import android.view.View;

import androidx.appcompat.app.ActionBar;

/**
 * Sets the title and the home-as-up button of an activity's action bar.
 */
public class ActionBarHelper {

    private final ActionBar actionBar;

    public ActionBarHelper(ActionBar actionBar) {
        // The action bar must not be null, as every method here calls it.
        this.actionBar = actionBar;
    }

    /**
     * View.VISIBLE shows the home-as-up button; any other value hides it.
     */
    public void setHomeVisibility(int visibility) {
        actionBar.setDisplayHomeAsUpEnabled(visibility == View.VISIBLE);
    }

    public void setTitle(String title) {
        actionBar.setTitle(title);
    }
}
