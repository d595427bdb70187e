/*
 * Shows the form for applying to become owner of bar barId. The reason must be 50 to 500
 * characters: the filter caps the input at 500 and the watcher enables the button only inside that
 * range. Clicks go to ApplyClick, which is given this view and the text field.
 */
package com.zalsabex.bars.ui.apply;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.widgets.BTAfterChangedTextWatcher;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.KeyboardUtils;

class BTBarApplyOwnerActivity$BTBarApplyOwnerView extends com.zalsabex.bars.ui.BTBarBaseView
{
    
    int barId;
    
    public BTBarApplyOwnerActivity$BTBarApplyOwnerView (Context context, int barId)
    {
        super(context);
        this.barId = barId;
    }
    
    @Override
    public void onViewInit ()
    {
        super.onViewInit();
        
        EditText text = (EditText) this.findViewById(R.id.apply_reason);
        // The hint receives the same bounds, 50 and 500, that the watcher below checks as
        // literals, so changing one pair means changing the other.
        text.setHint(ResourceHelper.getFormattedString(R.string.bt_bar_reason, 50, 500));
        text.setFilters(new InputFilter[] { new InputFilter.LengthFilter(500) });
        
        final Button button = (Button) this.findViewById(R.id.apply_button);
        button.setEnabled(false);
        
        button.setOnClickListener(new BTBarApplyOwnerActivity$BTBarApplyOwnerView$ApplyClick(this, text));
        
        text.addTextChangedListener(new BTAfterChangedTextWatcher()
        {
            @Override
            public void afterTextChanged (Editable s)
            {
                int count = s.length();
                // For example, 49 characters keep the button disabled and 50 enable it; 501 cannot
                // be reached because of the filter.
                button.setEnabled(count >= 50 && count <= 500);
            }
        });
    }
    
    @Override
    public void onHideView ()
    {
        super.onHideView();
        // Hides the keyboard so it does not stay open after the form is hidden.
        KeyboardUtils.hideSoftInput(this);
    }
    
    @Override
    protected int _getContentViewId ()
    {
        return R.layout.bt_bar_apply_owner;
    }
}
