package com.zalsabex.buzz.ui.data.data;

/**
 * Base of the typed views of a buzz post's raw content (BTBuzzImageInfo parses the photos).
 */
public abstract class BTBuzzBaseInfo {
}
