/*
 * Kinds of post content, chosen by BTBarPostInfo from the first attachment's tag.
 */
package com.zalsabex.bars.data;

public enum BTBarPostInfo$PostType {
        VIDEO,
        IMAGE,
        URL,
        TEXT
    }
