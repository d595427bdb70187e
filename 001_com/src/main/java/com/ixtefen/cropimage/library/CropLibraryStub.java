/*
 * Declares an empty final class with no members or behavior.
 */
package com.ixtefen.cropimage.library;

public final class CropLibraryStub {}
