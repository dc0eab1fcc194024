/*
 * Lists either packages or albums, never both at once, as RecyclerView items with a title and a
 * thumbnail. setPackages and setAlbums each clear the other list, record which kind is shown in
 * dataType and refresh. onBindViewHolder then reads the matching list to set the title and load
 * the thumbnail through Universal Image Loader. Taps on the use icon and the thumbnail go, with
 * the item position, to MaterialUseClickListener and MaterialThumbClickListener, which receive
 * this adapter and so can reach the caller's two package-visible listeners.
 */
package com.privetix.paidashi.presentation.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.paidashi.R;
import com.privetix.paidashi.application.beans.market.Album;
import com.privetix.paidashi.application.beans.market.MarketMaterial;
import com.privetix.paidashi.application.beans.market.Package;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

/**
 * <p>我们的市场(专辑)的适配器
 * </p>
 */

public class MarketMaterialBaseAdapter extends RecyclerView.Adapter {
    /**
     * After a setter runs at most one of these is non-null, because each setter clears the other
     * list.
     */
    List<Package> packages;
    List<Album> albums;
    private DisplayImageOptions imageOptions;
    OnItemUseListener useListener;
    OnItemClickListener itemClickListener;

    /**
     * Values stored in dataType only. They are not RecyclerView view types, since one layout
     * serves both kinds.
     */
    private final int TYPE_PACKAGE = 1;
    private final int TYPE_ALBUM = 2;
    /**
     * Starts at 0, which matches neither type; binding treats anything other than TYPE_PACKAGE as
     * albums.
     */
    private int dataType;

    public MarketMaterialBaseAdapter() {
    }

    public void setPackages(List<Package> list) {
        this.albums = null;
        this.packages = list;
        dataType = TYPE_PACKAGE;
        notifyDataSetChanged();
    }

    public void setAlbums(List<Album> list) {
        this.packages = null;
        this.albums = list;
        dataType = TYPE_ALBUM;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_market_material, parent, false);
        MaterialHolder holder = new MaterialHolder(view);

        // Rebuilt for each new holder and shared by every bind. RGB_565 uses half the bitmap
        // memory of ARGB_8888, the default head icon stands in for failed or empty URLs, and
        // images are cached in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(parent.getContext().getResources().getDrawable(R.drawable.icon_head_defult_pre))
                .showImageForEmptyUri(parent.getContext().getResources().getDrawable(R.drawable.icon_head_defult_pre))
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaterialHolder materialHolder = (MaterialHolder) holder;
        MarketMaterial item;
        // Both list types yield a MarketMaterial carrying the thumbnail URL, so only the list
        // lookup depends on dataType.
        if (dataType == TYPE_PACKAGE) {
            item = packages.get(position);
        } else {
            item = albums.get(position);
        }
        materialHolder.nameView.setText(dataType == TYPE_PACKAGE ? packages.get(position).getTitle() : albums.get(position).getTitle());
        ImageLoader.getInstance().displayImage(item.getThumbUrl(), materialHolder.thumbView, imageOptions);
        // New listeners are made on every bind, so a reused holder's clicks report its current
        // position.
        materialHolder.useView.setOnClickListener(new MaterialUseClickListener(this, position));
        materialHolder.thumbView.setOnClickListener(new MaterialThumbClickListener(this, position));
    }

    public void setUseListener(OnItemUseListener useListener) {
        this.useListener = useListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Packages take precedence: the count is their size if set, otherwise the album size,
        // otherwise 0.
        return packages == null ? (albums == null ? 0 : albums.size()) : packages.size();
    }

    class MaterialHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;
        ImageView useView;
        TextView nameView;
        TextView loadingView;

        public MaterialHolder(View itemView) {
            super(itemView);
            thumbView = (ImageView) itemView.findViewById(R.id.thumb);
            useView = (ImageView) itemView.findViewById(R.id.iv_use);
            loadingView = (TextView) itemView.findViewById(R.id.tv_loading);
            nameView = (TextView) itemView.findViewById(R.id.tv_mk_material_name);
        }
    }
    /**
     * Implemented by the caller and given the tapped item's position.
     */
    public interface OnItemUseListener {
        void onItemUse(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
