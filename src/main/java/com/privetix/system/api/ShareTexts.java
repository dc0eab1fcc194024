/*
 * Read-only getters for the text fields of shared content, plus six int type codes.
 */
package com.privetix.system.api;

/**
 * 分享内容
 */

public interface ShareTexts {
    /**
     * Type codes run from 1 to 6 in order; nothing in this interface uses them.
     */
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;
    int TYPE_5 = 5;
    int TYPE_6 = 6;

    String getTitle();

    String getDescription();

    String getContent();

    String getHashtag();

    String getFooter();

    String getUrl();

    String getLink();

    String getImageUrl();

    String getAuthor();

    String getTag();

    String getSource();

    String getAction();
}
