package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.ui.control.elementgrid.BTElementGridView;

import java.util.HashSet;
import java.util.Set;

/**
 * A grid of club members. In deletion mode only the cells whose member type is in
 * mEditAllowedTypes show their delete control.
 */
public class BBMemberGridView extends BTElementGridView {

    final Set<Integer> mEditAllowedTypes = new HashSet<Integer>();

    public BBMemberGridView(Context context) {
        super(context);
    }

    public BBMemberGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
