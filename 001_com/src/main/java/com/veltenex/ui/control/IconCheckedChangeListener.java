package com.veltenex.ui.control;

import android.widget.RadioGroup;

import com.veltenex.app.TopicResourceMaps;
import com.veltenex.log.ResourceUtil;

/**
 * Shows the icon picked in the topic panel's palette beside the topic being edited.
 */
final class IconCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final BBTopicPanelView panel;

    IconCheckedChangeListener(BBTopicPanelView panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Integer index = TopicResourceMaps.altTopicIndexByIcon.get(checkedId);
        if (index != null && panel.topicEditText != null) {
            panel.topicEditText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtil.getDrawable(TopicResourceMaps.topicIconByIndex.get(index)), null, null, null);
        }
    }
}
