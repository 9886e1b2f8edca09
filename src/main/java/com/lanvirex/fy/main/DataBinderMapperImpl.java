/*
 * Maps the module's three data-binding layouts to their binding classes. A layout resource id is
 * first translated through layoutIds into a small local constant. The root view's tag must then
 * match the expected "layout/..._0" string before the matching binding is built. getLayoutId does
 * the reverse lookup from tag to resource id, and collectDependencies returns the mappers of two
 * other modules.
 */
package com.lanvirex.fy.main;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import bindingcore.BinderMapper;
import bindingcore.DataBoundView;

import androidx.databinding.DataBinderMapper;

import app.ui.binding.PhotoItemDetailBinding;
import app.ui.binding.ListScreenContentBinding;
import app.ui.binding.TextRowDetailBinding;

public class DataBinderMapperImpl extends BinderMapper {

    private static final int LAYOUT_CONLISTITEMNORMAL = 1;

    private static final int LAYOUT_HOMEFRAGMENT = 2;

    private static final int LAYOUT_TRANSHISITEMPIC = 3;

    /**
     * SparseIntArray.get returns 0 for an unknown key, so the local constants start at 1 and 0
     * means the layout does not belong to this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.con_list_item_normal, LAYOUT_CONLISTITEMNORMAL);
        layoutIds.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
        layoutIds.put(R.layout.trans_his_item_pic, LAYOUT_TRANSHISITEMPIC);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two dependency mappers added below.
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.gzd.lib.comm.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final DataBoundView getDataBinder(View view, int layoutId) {
        // A layout not in layoutIds yields 0, and the method returns null without reading the tag,
        // as for a layout handled by a dependency mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A registered layout whose root carries no tag cannot be checked, so it fails here
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CONLISTITEMNORMAL: {
                    // Only the exact root tag with the _0 suffix is accepted; any other tag on a
                    // known layout raises IllegalArgumentException rather than returning null.
                    if("layout/con_list_item_normal_0".equals(tag)) {
                        return new PhotoItemDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for con_list_item_normal is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEFRAGMENT: {
                    if("layout/home_fragment_0".equals(tag)) {
                        return new ListScreenContentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TRANSHISITEMPIC: {
                    if("layout/trans_his_item_pic_0".equals(tag)) {
                        return new TextRowDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for trans_his_item_pic is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /** The layout id for a root tag such as "layout/home_fragment_0", 0 for another tag. */
    @Override
    public final int getLayoutId(String tag) {
        // Java's switch on a String throws on null, so a null tag is answered with 0 before the
        // switch.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/con_list_item_normal_0":
                return R.layout.con_list_item_normal;
            case "layout/home_fragment_0":
                return R.layout.home_fragment;
            case "layout/trans_his_item_pic_0":
                return R.layout.trans_his_item_pic;
        }
        return 0;
    }

}
