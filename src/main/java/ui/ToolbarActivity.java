package ui;

/**
 * An activity whose action bar the fragments reach through an {@link ActionBarHelper}.
 */
public interface ToolbarActivity {

    /**
     * Fragments cast their activity to this type, so a host without it fails with
     * ClassCastException.
     */
    ActionBarHelper getActionBarHelper();
}
