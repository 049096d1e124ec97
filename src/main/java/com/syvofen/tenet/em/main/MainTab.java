/*
 * Maps the four main tabs to positions 0 to 3 and back; the mapping is hard-coded in both switches
 * and in getCount.
 */
package com.syvofen.tenet.em.main;

/**
 * 主页面tab
 */
public enum MainTab {
    Home,
    Description,
    Shop,
    Mine;

    /**
     * An out-of-range index, for example -1 or 4, falls back to Home instead of failing.
     */
    public static MainTab fromIndex(int index) {
        switch (index) {
            case 0: {
                return Home;
            }
            case 1: {
                return Description;
            }
            case 2: {
                return Shop;
            }
            case 3: {
                return Mine;
            }
            default: {
                return Home;
            }
        }
    }

    /**
     * Positions match declaration order, so the result equals ordinal(); a null tab throws in the
     * switch.
     */
    public static int toIndex(MainTab tab) {
        switch (tab) {
            case Home: {
                return 0;
            }
            case Description: {
                return 1;
            }
            case Shop: {
                return 2;
            }
            case Mine: {
                return 3;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Fixed at 4, so it has to be raised together with the switches if a tab is added.
     */
    public static int getCount() {
        return 4;
    }
}
