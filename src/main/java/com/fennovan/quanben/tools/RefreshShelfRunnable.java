/*
 * Runnable that SaveFavoritesTask posts to the fragment's handler, so the shelf is refreshed on
 * that handler's thread once favorites are saved.
 */
package com.fennovan.quanben.tools;

class RefreshShelfRunnable implements Runnable {
    
    final SaveFavoritesTask saveFavoritesTask;
    
    RefreshShelfRunnable(final SaveFavoritesTask saveFavoritesTask) {
        this.saveFavoritesTask = saveFavoritesTask;
    }
    
    @Override
    public void run() {
        this.saveFavoritesTask.favoriteBooksListener.fragment.refreshShelf();
    }
}
