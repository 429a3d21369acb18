/*
 * Checked exception that carries only a message, handed straight to Exception.
 */
package com.pelderen.livewallpapermagic.advertising;

public class NoSuchIntertitialException extends Exception {
	private static final long serialVersionUID = 1L;

	public NoSuchIntertitialException(String string) {
		super(string);
	}
}
