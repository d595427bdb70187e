/*
 * Applies the saved avatar id on the UI thread. A null result changes nothing. Otherwise a new
 * image info marked as new either replaces the entry at the edited position or is appended. The
 * grid then reloads and the change listener, if any, is told.
 */
package com.veltenex.ui.control.profile.image;

import bolts.Continuation;
import bolts.Task;

import com.veltenex.data.BBAvatarImageInfo;

final class AvatarUploadResultHandler implements Continuation {
    final AvatarUploadCallback parent;

    AvatarUploadResultHandler(final AvatarUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public Object then(final Task task) {
        if (task.getResult() != null) {
            final BBAvatarImageInfo newInfo = new BBAvatarImageInfo(((Long)task.getResult()).longValue(), true);
            if (parent.position == -2) {
            	// When the list holds only the entry with avatar id 1, that entry is removed
            	// before appending, so the first picked image leaves one entry rather than two.
            	if (parent.control.images.size() == 1
            			&& parent.control.images.get(0).avatarId == 1L) {
            		parent.control.images.remove(0);
            	}
                parent.control.images.add(newInfo);
                parent.control.gridView.reloadData();
            } else {
                parent.control.images.remove(parent.position);
                parent.control.images.add(parent.position, newInfo);
                parent.control.gridView.reloadData();
            }

            if (parent.control.mListener != null) {
                parent.control.mListener.onImageListChanged();
            }

        }
        return null;
    }
}
