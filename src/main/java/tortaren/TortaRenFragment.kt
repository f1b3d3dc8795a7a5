/*
 * Runs the DIY background flow. setPickerMode launches the camera or the gallery through
 * pickLauncher, and a picked picture goes through cropLauncher to ImageCropActivity. A saved crop
 * is logged and makes the activity-scoped BackgroundViewModel reload. cameraUri and pickedUri
 * carry the picture from one callback to the next.
 */
package tortaren

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.tortaren.callbacks.ThemeAnalytics
import com.bralerix.tortaren.model.Background
import com.bralerix.tortaren.crop.ImageCropActivity
import com.ikeyboard.theme.mexican.flower.style.R
import java.io.File
import util.FileUtils

/** The DIY background picker: the camera and gallery tiles; a picked picture goes to the crop screen. */
class TortaRenFragment : Fragment() {
    private var cameraUri: Uri? = null
    private var pickedUri: Uri? = null

    /**
     * Both launchers are registered as property initialisers during construction, which comes
     * before the fragment is created, as registration requires. A capture with EXTRA_OUTPUT
     * usually returns no data, so the stored cameraUri is the fallback.
     */
    private val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data ?: cameraUri
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            pickedUri = uri
            // Kept so the crop callback can report which picture was cropped.
            cropLauncher.launch(Intent(requireContext(), ImageCropActivity::class.java).setData(uri))
        }
    }

    /**
     * pickLauncher's lambda can name this property before its declaration because the lambda only
     * runs once construction is done.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            ThemeAnalytics.trackImageCrop(requireActivity().application, Background().apply { background = pickedUri.toString() }, "save")
            // Activity scope gives the instance that the other fragments of this activity share,
            // so they see the reload.
            ViewModelProvider(requireActivity()).get(BackgroundViewModel::class.java).load()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tortaren_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val host = TortaRenHost(this)
        view.findViewById<View>(R.id.tvDiyCamera)!!.setOnClickListener(CameraClickListener(host))
        view.findViewById<View>(R.id.tvDiyGallery)!!.setOnClickListener(GalleryClickListener(host))
    }

    /** 0: take a photo with the camera; 1: pick a picture from the gallery. */
    fun setPickerMode(mode: Int) {
        if (mode == 0) {
            val file = File(FileUtils.getDirectory(requireContext(), "custom_theme"), "camera.jpg")
            // The camera app writes its photo to this URI.
            val uri = FileProvider.getUriForFile(requireContext(), "com.example.app.provider.files", file)
            cameraUri = uri
            // The write grant lets the camera app write to this private file.
            pickLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
        } else {
            pickLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
    }

    @Deprecated("Answers the camera request (code 2) of CameraClickListener.")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty grant array, as after an interrupted request, is ignored.
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setPickerMode(0)
        }
    }
}
