/* Stand-in for AppAutoUpdate (com.cretin.www.cretinautoupdatelibrary), which no registry serves: only the members this app calls, written from its callers. */
package com.cretin.www.cretinautoupdatelibrary.interfaces;

/**
 * The model class of the update reply. The app hands its DownloadInfo to checkUpdate itself, so
 * this stand-in never asks the model for anything.
 */
public interface LibraryUpdateEntity {
}
