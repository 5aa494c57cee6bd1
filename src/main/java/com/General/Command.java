package com.General;

/**
 * An action to run when a button is pressed.
 */
public interface Command {
	void function();
}
