// Stand-in for the app's fork of MultiImageSelector (me.nereo.multi_image_selector, a library
// module): me.nereo.multi_image_selector.bean.MIMediaBean, one photo or video for the preview.
// The fork's field names are kept as the callers write them. Serializable so that a list of
// them can travel in an Intent.
package me.nereo.multi_image_selector.bean;

import java.io.Serializable;

public class MIMediaBean implements Serializable {
    /** Url or path of the photo or video. */
    public String g;
    /** True for a video. */
    public boolean j;
    /** Cover url of a video. */
    public String k;
    /** Media id. */
    public long m;
    /** Locked (paid) item. */
    public boolean n;
    /** Width in pixels. */
    public int o;
    /** Height in pixels. */
    public int p;
}
