/* Stand-in for Skeleton (com.ethanhua.skeleton.SkeletonScreen): a placeholder screen that can be
 * shown over, and hidden from, the view it stands for. */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
