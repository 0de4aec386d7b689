/*
 * Shows the image file named by the filePath argument in a zoomable view. When loading the full
 * image fails, the error is logged and the file is deleted from disk; the other load events are
 * ignored.
 */
package app.fragments;

import android.util.Log;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import cz.dalvonia.app.R;

import java.io.File;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frg_static_map_detail)
public class BaseMapFragment extends BaseFragment
{
    /**
     * Path passed in the fragment arguments. It is both the image source and the file deleted on a
     * load error, so deletion only works when it names a local file.
     */
    @FragmentArg
    String filePath;

    @ViewById(R.id.frg_static_map_detail_image)
    SubsamplingScaleImageView imageView;

    @Override
    protected void setupViews() {
        super.setupViews();
        imageView.setImage(ImageSource.uri(filePath));
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onImageLoaded() {

            }

            @Override
            public void onPreviewLoadError(Exception e) {

            }

            @Override
            public void onImageLoadError(Exception e) {
                Log.e("StaticMapDetailFragment", "image is corupted. File will be deleted");
                new File(filePath).delete();
            }

            @Override
            public void onTileLoadError(Exception e) {

            }

            @Override
            public void onPreviewReleased() {

            }
        });
    }
}
