/*
 * Declares an empty final class in the package root, with no members.
 */
package com.jason.shortcut;

public final class ShortcutRoot {
}
