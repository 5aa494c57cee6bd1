package com.Printer;

/**
 * Converts what a board of several boards holds to what is drawn. No game of this app sets one.
 */
public interface ConvertorForBoardMulti {
}
