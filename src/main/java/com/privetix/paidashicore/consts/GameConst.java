/*
 * Holds fixed game identifiers: a category string and ids for an excluded game and for all games.
 */
package com.privetix.paidashicore.consts;

public class GameConst {
    /**
     * 判断是否全部游戏
     */
    public static final String GAME_ALL_CATOGORY = "52350";
    public static final int ID_EXCLUDE_GAME = 2807; //排除的游戏id

    public static final int ID_GAME = -100; //全部游戏
}
