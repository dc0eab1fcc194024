/*
 * Orders album entities by save time, most recent first; the album loader sorts each loaded page
 * with it.
 */
package com.privetix.paidashi.presentation.adapter.album;

import com.privetix.paidashi.domain.entity.AlbumEntity;

import java.util.Comparator;

class AlbumComparator implements Comparator<AlbumEntity> {
    final AlbumListLoader loader;

    AlbumComparator(AlbumListLoader loader) {
        this.loader = loader;
    }

    @Override // java.util.Comparator
    public int compare(AlbumEntity albumEntity, AlbumEntity albumEntity2) {
        return compareEntities(albumEntity, albumEntity2);
    }

    // Newest first
    public int compareEntities(AlbumEntity albumEntity, AlbumEntity albumEntity2) {
        // With save times 100 and 200, comparing the older album to the newer one returns 200 -
        // 100 = 100, which is positive, so the older album sorts after the newer one.
        return (int) (albumEntity2.getSaveTime() - albumEntity.getSaveTime());
    }
}
