/*
 * Connects each view-bound field of AmusementFragment to its view in the inflated layout, and
 * clears those fields again on unbind. The constructor looks up every id with
 * findRequiredViewAsType, which throws if a view is absent or of the wrong type. unbind nulls the
 * same seventeen fields and drops the target.
 */
package com.nordavel.lijiang.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.GifView;
import com.nordavel.lijiang.android.utils.LazyScrollView;
import com.youth.banner.Banner;

public class AmusementFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value afterwards marks the binding as
     * cleared.
     */
    private AmusementFragment target;

    /**
     * Runs on the UI thread with the inflated root as source; the string passed with each id names
     * the field in the error raised when that view cannot be bound.
     */
    @UiThread
    public AmusementFragment_ViewBinding(AmusementFragment target, View source) {
        this.target = target;

        target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_recy1, "field 'productRecyclerView'", RecyclerView.class);
        target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_recy2, "field 'storeRecyclerView'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_tv_search, "field 'search'", LinearLayout.class);
        target.chi = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_btn_chi, "field 'chi'", LinearLayout.class);
        target.zhu = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_btn_zhu, "field 'zhu'", LinearLayout.class);
        target.xing = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_btn_xing, "field 'xing'", LinearLayout.class);
        target.you = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_btn_you, "field 'you'", LinearLayout.class);
        target.gou = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_btn_gou, "field 'gou'", LinearLayout.class);
        target.yu = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_btn_yu, "field 'yu'", LinearLayout.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_more, "field 'more'", LinearLayout.class);
        target.gifview = Utils.findRequiredViewAsType(source, R.id.gifview, "field 'gifview'", GifView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_iv_info, "field 'info'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_scrollView, "field 'scrollView'", LazyScrollView.class);
        target.fragment_chwl_search=Utils.findRequiredViewAsType(source, R.id.fragment_chwl_search, "field 'fragment_chwl_search'", LinearLayout.class);
         target.fragment_search_bg=Utils.findRequiredViewAsType(source, R.id.fragment_search_bg, "field 'fragment_search_bg'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_banner, "field 'banner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AmusementFragment target = this.target;
        // A second unbind throws rather than nulling fields on a fragment that is no longer held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the references to the old views, so the fragment does not keep
        // that hierarchy alive after it is unbound.
        target.productRecyclerView = null;
        target.storeRecyclerView = null;
        target.search = null;
        target.chi = null;
        target.zhu = null;
        target.xing = null;
        target.you = null;
        target.gou = null;
        target.yu = null;
        target.more = null;
        target.gifview = null;
        target.smartRefreshLayout = null;
        target.info = null;
        target.scrollView = null;
        // Every field set in the constructor is nulled here; a field added to one list must also
        // be added to the other.
        target.fragment_chwl_search=null;
        target.fragment_search_bg=null;
        target.banner = null;
    }
}
