/*
 * Grid adapter for the settings menu: convert draws each MenuBean as its icon and name, and the
 * diff callback lets list updates redraw only the entries that changed.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.func.bean.MenuBean;

import java.util.List;
import java.util.Objects;

/**
 * The settings menu's grid: one icon and name per entry. An entry is known by its menu type.
 */
public class SettingMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    public SettingMenuAdapter(List<MenuBean> data) {
        super(R.layout.item_setting_menu, data);
        setDiffCallback(new DiffUtil.ItemCallback<MenuBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull MenuBean oldItem, @NonNull MenuBean newItem) {
                // Menu type is the entry's identity, so two entries sharing a type would be taken
                // for one.
                return oldItem.getMenuType() == newItem.getMenuType();
            }

            @Override
            public boolean areContentsTheSame(@NonNull MenuBean oldItem, @NonNull MenuBean newItem) {
                // Only icon and name are compared, matching what convert draws; a change to any
                // other field leaves the entry undrawn.
                return oldItem.getIconBackgroundRes() == newItem.getIconBackgroundRes()
                        && Objects.equals(oldItem.getMenuName(), newItem.getMenuName());
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MenuBean item) {
        holder.setImageResource(R.id.iv_menu_icon, item.getIconBackgroundRes());
        holder.setText(R.id.tv_menu_name, item.getMenuName());
    }
}
