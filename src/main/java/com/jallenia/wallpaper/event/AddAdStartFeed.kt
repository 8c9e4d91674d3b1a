/*
 * An empty class: instances carry no data, only their type.
 */
package com.jallenia.wallpaper.event

class AddAdStartFeed
