/*
 * Orders sticker packages by ascending position, returning -1, 0 or 1.
 */
package com.veltenex.manager;

import com.veltenex.bean.BBStickerPackageInfo;

import java.util.Comparator;

final class PackagePositionComparator implements Comparator {
    final StickerManager2 owner;

    PackagePositionComparator(StickerManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        BBStickerPackageInfo a = (BBStickerPackageInfo)obj1;
        BBStickerPackageInfo b = (BBStickerPackageInfo)obj2;
        int result;

        // Equal positions compare as 0, and because Collections.sort is stable, such packages keep
        // the order the database returned them in.
        if (a.getPosition() < b.getPosition()) {
            result = -1;
        } else if (a.getPosition() == b.getPosition()) {
            result = 0;
        } else {
            result = 1;
        }

        return result;
    }
}
