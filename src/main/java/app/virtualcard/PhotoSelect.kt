/*
 * Lets a ComponentActivity get one image from the camera or the gallery, have the user crop it
 * with UCrop, and receive the decoded Bitmap. registerLaunchers must run on the activity first: it
 * registers five result launchers and builds the camera and gallery starters, so requestPhoto
 * fails on an uninitialized lateinit before that. A request goes from a starter to a capture or
 * pick launcher, then to a handler that creates a new FileProvider file and launches the crop,
 * then to onCropActivityResult, which decodes the output. The object keeps one shared
 * cropOutputUri and one pair of callbacks, so a second request replaces the first one's callbacks
 * and file.
 */
package app.virtualcard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.model.DocumentType
import app.AppConfig
import cz.dalvonia.app.R
import com.bravovex.dalvonia.virtualcardlib.VirtualCardActivity
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PhotoSelect {
    /**
     * Camera result for DocumentType.PHOTO; its handler crops the captured file at a fixed 190:250
     * ratio.
     */
    private lateinit var photoSelectFromCameraResultLauncherPhoto: ActivityResultLauncher<Intent>
    /**
     * Shared by every flow for the final crop step; its result goes to onCropActivityResult.
     */
    private lateinit var photoSelectCropResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Camera result for every DocumentType other than PHOTO; its handler crops without a fixed
     * ratio.
     */
    private lateinit var photoSelectFromCameraResultLauncherDocument: ActivityResultLauncher<Intent>

    /**
     * Gallery result for DocumentType.PHOTO; its handler crops the picked image at 190:250.
     */
    private lateinit var photoSelectFromGalleryResultLauncherPhoto: ActivityResultLauncher<Intent>
    /**
     * Gallery result for every DocumentType other than PHOTO; its handler crops at a free ratio.
     */
    private lateinit var photoSelectFromGalleryResultLauncherDocument: ActivityResultLauncher<Intent>

    /**
     * Built in registerLaunchers; each one picks its launcher by DocumentType, PHOTO versus all
     * other values.
     */
    private lateinit var photoSelectFromCameraStarter: (DocumentType) -> Unit
    private lateinit var photoSelectFromGalleryStarter: (DocumentType) -> Unit

    /**
     * Absolute path of the file most recently made by createImageUri; once a crop is launched it
     * points to the crop output, not to the camera file.
     */
    lateinit var tempImagePath:String

    /**
     * Set in registerLaunchers; both callbacks run it after the result has been delivered.
     */
    private lateinit var deleteFilesInTemporaryDirectory: () -> Unit

    /**
     * One-shot callbacks set by requestPhoto; each clears both fields when it runs, so a later
     * result with nothing pending is dropped.
     */
    private var imageCallback: ((Bitmap) -> Unit)? = null
    private var errorCallback: ((String) -> Unit)? = null

    // Last created image file: camera output, then the crop source and its output
    private var cropOutputUri: Uri? = null

    /**
     * Creates an empty .jpg in tempPhotos under the app's external pictures directory and returns
     * a content URI for it, so the camera and UCrop can write there without file-path access.
     * Throws IOException if the file cannot be made; every caller shows a toast and stops that
     * flow.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageUri(
        filePrefix: String,
        context: Context,
        fileProviderAuthority:String?
    ): Uri {
        // The stamp has one-second resolution, but createTempFile appends its own random part, so
        // two files made in the same second still differ, e.g.
        // PhotoCamera_<yyyyMMdd_HHmmss>_<digits>.jpg.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getExternalFilesDir returns null when external storage is not available.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.resolve("tempPhotos")
        // Made on first use; deleteFilesInTemporaryDirectory removes the files but keeps the
        // directory.
        if(storageDir != null && (!storageDir.exists())){
            storageDir.mkdirs()
        }
        val image = File.createTempFile(
            filePrefix + timeStamp + "_",   /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )

        tempImagePath = image.absolutePath
        // The authority comes from the argument first, then from AppConfig, then from the library
        // prefix plus the package name; it must match a FileProvider declared in the manifest, or
        // getUriForFile throws IllegalArgumentException.
        val authority = fileProviderAuthority ?:
        AppConfig.getInstance().getConfig()?.fileProviderAuthorities ?: ("com.bravovex.dalvonia.virtualcardlib." + context.packageName)


        return FileProvider.getUriForFile(context,
            authority, image)

    }

    /**
     * Handles the camera result for PHOTO: the file in cropOutputUri, which the camera wrote to,
     * becomes the crop source, and a newly created file becomes the crop output.
     */
    private fun onFixedCropResult(
        activity: ComponentActivity,
        fileProviderAuthority: String?,
        result: ActivityResult
    ) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The camera writes to the EXTRA_OUTPUT URI, so the image is read from the stored URI
            // rather than from the result data.
            cropOutputUri?.let { sourceUri ->
                cropOutputUri = try {
                    createImageUri(
                        filePrefix = "PhotoCropped_",
                        context = activity,
                        fileProviderAuthority = fileProviderAuthority
                    )
                } catch (e: IOException) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.UnknownError),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.e("VirtualCardActivity", e.message, e)
                    // Leaves the let block before the assignment, so cropOutputUri still points to
                    // the camera file and neither callback runs.
                    return@let
                }
                // The 190:250 ratio fixes width to height at 0.76, and 2048 caps each side of the
                // result in pixels; the !! holds because the assignment above has just succeeded.
                val cropIntent = UCrop.of(sourceUri, cropOutputUri!!)
                    .withAspectRatio(190f, 250f)
                    .withMaxResultSize(2048, 2048)
                    .getIntent(activity)
                // A failed launch is only shown and logged; no callback runs, so the pending
                // callbacks stay set.
                try {
                    photoSelectCropResultLauncher.launch(cropIntent)

                } catch (e: Exception) {
                    // The toast is skipped once the activity is destroyed; the error is still
                    // logged.
                    if (!activity.isDestroyed) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.UnknownError),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    Log.e("VirtualCardActivity", e.message, e)
                }
            }
        } else {
            // Codes other than RESULT_OK are turned into text by VirtualCardActivity; when that
            // yields null, no callback runs and both callbacks stay set.
            VirtualCardActivity.buildErrorMessage(result.resultCode, activity)?.let {
                errorCallback?.invoke(it)
            }
        }
    }

    /**
     * Handles the gallery pick for PHOTO: ACTION_PICK returns the chosen image's URI in the result
     * data, and it is cropped at the fixed 190:250 ratio into a newly created file.
     */
    private fun onFixedCameraCropResult(
        activity: ComponentActivity,
        fileProviderAuthority: String?,
        result: ActivityResult
    ) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { imageUri ->
                cropOutputUri = try {
                    createImageUri(
                        filePrefix = "PhotoCropped_",
                        context = activity,
                        fileProviderAuthority = fileProviderAuthority
                    )
                } catch (e: IOException) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.UnknownError),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.e("VirtualCardActivity", e.message, e)
                    // Returns from the whole handler, so no crop starts.
                    return
                }
                val cropIntent = UCrop.of(imageUri, cropOutputUri!!)
                    .withAspectRatio(190f, 250f)
                    .withMaxResultSize(2048, 2048)
                    .getIntent(activity)
                try {
                    photoSelectCropResultLauncher.launch(cropIntent)

                } catch (e: Exception) {
                    if (!activity.isDestroyed) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.UnknownError),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    Log.e("VirtualCardActivity", e.message, e)
                }
            } ?: run {
                // An OK result without a URI is reported through errorCallback, which also clears
                // the callbacks and deletes the temporary files.
                errorCallback?.invoke(activity.getString(R.string.PhotoActivityResultNoData))
            }

        } else {
            VirtualCardActivity.buildErrorMessage(result.resultCode, activity)?.let {
                errorCallback?.invoke(it)
            }
        }

    }

    /**
     * Same camera flow as onFixedCropResult, used for every DocumentType other than PHOTO, but the
     * crop has no fixed aspect ratio, only the 2048-pixel cap.
     */
    private fun onPhotoCropResult(
        activity: ComponentActivity, fileProviderAuthority: String?, result: ActivityResult
    ) {
        if (result.resultCode == Activity.RESULT_OK) {
            cropOutputUri?.let { sourceUri ->
                cropOutputUri = try {
                    createImageUri(
                        filePrefix = "PhotoCropped_",
                        context = activity,
                        fileProviderAuthority = fileProviderAuthority
                    )
                } catch (e: IOException) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.UnknownError),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.e("VirtualCardActivity", e.message, e)
                    return@let
                }

                val cropIntent = UCrop.of(sourceUri, cropOutputUri!!)
                    .withMaxResultSize(2048, 2048)
                    .getIntent(activity)
                try {
                    photoSelectCropResultLauncher.launch(cropIntent)
                } catch (e: Exception) {
                    if (!activity.isDestroyed) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.UnknownError),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    Log.e("VirtualCardActivity", e.message, e)
                }

            }
        } else {
            VirtualCardActivity.buildErrorMessage(result.resultCode, activity)?.let {
                errorCallback?.invoke(it)
            }
        }
    }

    /**
     * Final step of every flow: turns the crop output into a Bitmap, or reports the failure
     * through errorCallback.
     */
    private fun onCropActivityResult(activity: ComponentActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // lifecycleScope ties the decoding to the activity and cancels it when the activity is
            // destroyed.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // UCrop.getOutput reads the output URI from the returned intent; the data is taken
                // to be present on RESULT_OK.
                val resultUri = UCrop.getOutput(result.data!!)
                if (resultUri != null) {
                    // imageCallback runs only with a decoded bitmap; a null URI or a null decode
                    // leaves both callbacks pending.
                    VirtualCardActivity.decodeBitmap(resultUri, activity)?.let { imageCallback?.invoke(it) }
                }
            }
        } else if (result.resultCode == UCrop.RESULT_ERROR) {
            // UCrop reports its own failures with RESULT_ERROR and a Throwable in the data; only
            // the log keeps the cause, and the user gets the generic message.
            Log.e("VirtualCardActivity", "UCrop error", UCrop.getError(result.data!!))
            errorCallback?.invoke(activity.getString(R.string.UnknownError))
        } else {
            VirtualCardActivity.buildErrorMessage(result.resultCode, activity)?.let {
                errorCallback?.invoke(it)
            }
        }
    }

    /**
     * Gallery pick for every DocumentType other than PHOTO: the picked URI is cropped at a free
     * ratio into a newly created file.
     */
    private fun onPickActivityResult(
        activity: ComponentActivity, fileProviderAuthority: String?, result: ActivityResult
    ) {
        if (result.resultCode == Activity.RESULT_OK) {
            val imageUri = result.data?.data
            if (imageUri != null) {
                val photoUri = try {
                    createImageUri(
                        filePrefix = "PhotoCropped_",
                        context = activity,
                        fileProviderAuthority = fileProviderAuthority
                    )
                } catch (e: IOException) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.UnknownError),
                        Toast.LENGTH_LONG
                    ).show()
                    Log.e("VirtualCardActivity", e.message, e)
                    return
                }
                // Kept so that cropOutputUri is the last created file here as well.
                cropOutputUri = photoUri
                val cropIntent = UCrop.of(imageUri, photoUri)
                    .withMaxResultSize(2048, 2048)
                    .getIntent(activity)

                try {
                    photoSelectCropResultLauncher.launch(cropIntent)
                } catch (e: Exception) {
                    if (!activity.isDestroyed) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.UnknownError),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    Log.e("VirtualCardActivity", e.message, e)
                }
            } else {
                errorCallback?.invoke(activity.getString(R.string.PhotoActivityResultNoData))
            }
        } else {
            VirtualCardActivity.buildErrorMessage(result.resultCode, activity)?.let {
                errorCallback?.invoke(it)
            }
        }
    }

    /**
     * Must run while the activity is being created, since registerForActivityResult needs
     * registration before the activity reaches STARTED. Every lambda captures this activity and
     * authority, so a call from another activity replaces all launchers and starters.
     */
    fun registerLaunchers(
        activity: ComponentActivity,
        fileProviderAuthority: String?
    ) {
        photoSelectCropResultLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onCropActivityResult(activity, result)
            }
        // Routing: camera PHOTO goes to onFixedCropResult, camera other to onPhotoCropResult,
        // gallery PHOTO to onFixedCameraCropResult, gallery other to onPickActivityResult.
        photoSelectFromCameraResultLauncherPhoto =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onFixedCropResult(activity, fileProviderAuthority, result)
            }
        photoSelectFromCameraResultLauncherDocument =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onPhotoCropResult(activity, fileProviderAuthority, result)
            }
        photoSelectFromGalleryResultLauncherPhoto =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onFixedCameraCropResult(activity, fileProviderAuthority, result)
            }
        photoSelectFromGalleryResultLauncherDocument =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onPickActivityResult(activity, fileProviderAuthority, result)
            }

        // The camera needs its target file before launch, so the URI is created here and passed as
        // EXTRA_OUTPUT; the camera handlers read it back from cropOutputUri.
        photoSelectFromCameraStarter = cameraStarter@{ customerPhotoType ->
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cropOutputUri = try {
                createImageUri(
                    filePrefix = "PhotoCamera_",
                    context = activity,
                    fileProviderAuthority = fileProviderAuthority
                )
            } catch (e: IOException) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.UnknownError),
                    Toast.LENGTH_LONG
                ).show()
                Log.e("VirtualCardActivity", e.message, e)
                // Ends only this lambda: no camera starts and neither callback runs.
                return@cameraStarter
            }

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri)
            try {
                when (customerPhotoType) {
                    DocumentType.PHOTO -> photoSelectFromCameraResultLauncherPhoto.launch(cameraIntent)
                    else -> photoSelectFromCameraResultLauncherDocument.launch(cameraIntent)
                }
            } catch (e: Exception) {
                if (!activity.isDestroyed) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.UnknownError),
                        Toast.LENGTH_LONG
                    ).show()
                }
                Log.e("VirtualCardActivity", e.message, e)
            }
        }

        // A pick needs no file beforehand; the target file is made in the result handler.
        photoSelectFromGalleryStarter = { customerPhotoType ->
            val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            try {
                when (customerPhotoType) {
                    DocumentType.PHOTO -> photoSelectFromGalleryResultLauncherPhoto.launch(pickIntent)
                    else -> photoSelectFromGalleryResultLauncherDocument.launch(pickIntent)
                }

            } catch (e: Exception) {
                if (!activity.isDestroyed) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.UnknownError),
                        Toast.LENGTH_LONG
                    ).show()
                }
                Log.e("VirtualCardActivity", e.message, e)
            }
        }

        // Deletes the files inside tempPhotos, including the crop output just decoded.
        deleteFilesInTemporaryDirectory = {
            val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.resolve("tempPhotos")
            storageDir?.listFiles()?.forEach {
                it.delete()
            }
        }
    }

    /**
     * Starts one request; both callbacks are set before launching because the result handlers read
     * them when the results arrive.
     */
    fun requestPhoto(
        source: VirtualCardActivity.ImageSource,
        customerPhotoType: DocumentType,
        setImage: (Bitmap) -> Unit,
        onError: (String) -> Unit
    ) {

        // On success the bitmap is delivered first, and only then are the callbacks cleared and
        // the temporary files deleted, so the output file is removed after decodeBitmap has read
        // it.
        imageCallback = {
            setImage(it)
            imageCallback = null
            errorCallback = null
            deleteFilesInTemporaryDirectory()
        }

        errorCallback = {
            onError(it)
            imageCallback = null
            errorCallback = null
            deleteFilesInTemporaryDirectory()
        }

        // Any other ImageSource starts nothing, yet the callbacks set above stay in place until
        // the next request replaces them.
        when (source) {
            VirtualCardActivity.ImageSource.CAMERA -> photoSelectFromCameraStarter(customerPhotoType)
            VirtualCardActivity.ImageSource.GALLERY -> photoSelectFromGalleryStarter(customerPhotoType)
            else -> {}
        }
    }
}
