/*
 * An empty class with no state; only its type distinguishes it.
 */
package com.jallenia.wallpaper.event

class RemoveAdStartFeed
