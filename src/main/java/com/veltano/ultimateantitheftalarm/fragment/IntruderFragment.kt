/*
 * Shows captured intruder photos from the app's private intruderSelfie directory in a four-column
 * grid, newest first, and stores a chosen attempt count from 1 to 5 under attempt_no. It also
 * signs in to and out of a Google account with the Drive file scope and shows the account email.
 * Selection state sits in the companion, shared with SavedImageAdapter, which calls
 * onItemClickImageSavedImg so the share and delete buttons, found in the hosting activity's
 * layout, appear only while items are selected. onResume reloads the grid when IntruderService
 * sets reloadIntrudersPhoto, and it clears any leftover selection.
 */
package com.veltano.ultimateantitheftalarm.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.veltano.ultimateantitheftalarm.R
import com.veltano.ultimateantitheftalarm.adapter.SavedImageAdapter
import com.veltano.ultimateantitheftalarm.databinding.FragmentIndruderBinding
import com.veltano.ultimateantitheftalarm.service.IntruderService
import com.veltano.ultimateantitheftalarm.utils.DriveServiceHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes
import java.io.File
import java.util.Arrays
import java.util.Comparator

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class IntruderFragment : Fragment(), SavedImageAdapter.ItemClickListenerImage {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var savedImageAdapter: SavedImageAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Set in onCreateView and used with !! from then on.
     */
    private var binding: FragmentIndruderBinding? = null
    /**
     * Request code that onActivityResult matches to the Google sign-in screen.
     */
    private val REQUEST_CODE_SIGN_IN = 1
    private val STORAGE_PERMISSIONS_CODE = 100
    private var driveServiceHelper: DriveServiceHelper? = null


    /**
     * Share and delete buttons belong to the activity layout, not to this fragment's binding, and
     * are looked up in onViewCreated.
     */
    private lateinit var fileShareBtn:ImageView
    private lateinit var fileDeleteBtn:ImageView

    /**
     * Preferences file for the attempt count; reads of attempt_no fall back to 2 when nothing is
     * saved.
     */
    private val ATTEMPT_PASS_PREFERENCES = "attemptPassword"
    private var attemptPref: SharedPreferences? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        var view= inflater.inflate(R.layout.fragment_indruder, container, false)
        binding= FragmentIndruderBinding.bind(view)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        Log.d("TAG:khs10", "onViewCreated: Intruder")
        try {
            fileShareBtn= requireActivity().findViewById(R.id.home_file_share_btn)
            fileDeleteBtn = requireActivity().findViewById(R.id.home_file_delete_btn)
        }catch (e:NullPointerException){

        }

        // onViewCreated already runs on the main thread, so runOnUiThread runs this block at once
        // rather than queueing it.
        requireActivity().runOnUiThread {
            // Toggles the account: with no last signed-in account it starts the sign-in flow,
            // otherwise it signs out.
            binding!!.googleDriveLoginBtn.setOnClickListener {
                Log.d("TAG:drive", "onCreate: 0 ")
                try {
                    Log.d("TAG:drive", "onCreate: 1 --:")
                    val loginAccount= GoogleSignIn.getLastSignedInAccount(requireContext())
                    Log.d("TAG:drive", "onCreate: 1 --:"+loginAccount)
                    if (loginAccount==null){
                        Log.d("TAG:drive", "onCreate: 2 ")
                        signIn(true)
                    }else{
                        signOut()
                    }
                }catch (e:NullPointerException){
                    Log.d("TAG:drive", "exception : 1 "+e )
                }
            }

            // Passing false only refreshes the button and email labels and never opens the sign-in
            // screen.
            signIn(false)

            attemptPref = requireActivity().getSharedPreferences(ATTEMPT_PASS_PREFERENCES, Context.MODE_PRIVATE)

            val attemptCount = attemptPref!!.getInt("attempt_no", 2)
            binding!!.attemptPinCountTv.text = attemptCount.toString()

            binding!!.pinAttemptLinear.setOnClickListener {
                attemptPasswordDialog()
            }
            fileDeleteBtn.setOnClickListener {
                deleteFileDialog()
            }

            fileShareBtn.setOnClickListener {
                // Sharing is skipped while nothing is selected.
                if (countSelectedItems>0){
                    savedImageAdapter.shareAllSelectedFiles()
                }
            }



            Log.d("TAG:app", "onCreate: ")
            loadPhotoInRecyclerview()

       }
    }

    /**
     * Fills the grid from the intruderSelfie directory; the first block only logs the names found
     * in the app_intruderSelfie directory.
     */
    private fun loadPhotoInRecyclerview() {

        //            ---------------------   RECYCLER CODE  -----------------------
        val directory = this.requireActivity().getDir("app_intruderSelfie", Context.MODE_PRIVATE)
        var directories = directory.absoluteFile
        val f: Array<String> = directories.list()
        for (i in f.indices) Log.d("TAG:app", "onCreate: " + f[i])

        /**-----------------------------LOAD SAVED IMAGES--------------------------------------------- */
        val filesInDir = ContextWrapper(requireContext()).getDir("intruderSelfie",Context.MODE_PRIVATE).listFiles()
        // newest first
        Arrays.sort(filesInDir, Comparator.comparingLong { obj: File -> obj.lastModified() }.reversed())

        // With files present, absolute paths go into the shared savedImagesList and the grid is
        // shown; with none, the empty placeholder is shown and the list keeps whatever it held
        // before.
        if (filesInDir.isNotEmpty()) {
            savedImagesList = ArrayList()
            for (imgFile: File in filesInDir) {
                Log.d("TAG:app", "onCreate: ")
                savedImagesList!!.add(imgFile.absolutePath)
            }

            binding!!.emptyImgContainer.visibility = View.INVISIBLE
            binding!!.intruderRecyclerViewId.visibility = View.VISIBLE
            gridLayoutManager =
                GridLayoutManager(requireContext(), 4)
            binding!!.intruderRecyclerViewId.layoutManager = gridLayoutManager

            // The adapter is attached after 250 ms on the main looper, and the layout animation is
            // applied when it is attached.
            Handler().postDelayed({
                savedImageAdapter = SavedImageAdapter(requireContext(), savedImagesList!!,this@IntruderFragment)
                binding!!.intruderRecyclerViewId.adapter = savedImageAdapter
                val animController: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
                    requireContext(),
                    R.anim.layout_animator
                )
                binding!!.intruderRecyclerViewId.layoutAnimation = animController

            },250)

        } else {
            Log.d("TAG:app", "emptyImgContainer: ")
            binding!!.emptyImgContainer.visibility = View.VISIBLE
            binding!!.intruderRecyclerViewId.visibility = View.INVISIBLE
        }
    }

    /**
     * Reloads only when IntruderService has flagged new photos, then clears the flag so the next
     * resume does not reload again.
     */
    override fun onResume() {
        super.onResume()
        if (IntruderService.reloadIntrudersPhoto){
            Log.d("TAG:loginWatch", "onResume: intruder")
            loadPhotoInRecyclerview()
            IntruderService.reloadIntrudersPhoto = false
        }

        // A selection left from before is dropped by resetting the shared state and building a
        // fresh adapter, which also hides the share and delete buttons.
        if (selectedImages.size>0){
            selectedImages = ArrayList()
            countSelectedItems = 0
            savedImageAdapter= SavedImageAdapter(requireContext(), savedImagesList!!, this@IntruderFragment)
            binding!!.intruderRecyclerViewId.adapter= savedImageAdapter
            fileDeleteBtn.visibility= View.INVISIBLE
            fileShareBtn.visibility= View.INVISIBLE
        }

    }

    /**
     * On success the labels are refreshed from the last signed-in account; no failure listener is
     * attached, so a failed sign-in leaves them unchanged.
     */
    private fun handleSingInIntent(result: Intent) {
        GoogleSignIn.getSignedInAccountFromIntent(result)
            .addOnSuccessListener{googleAccount: GoogleSignInAccount? ->
               signIn(false)
            }
    }

    /**
     * Updates the button text and email label from the last signed-in account; only when clickBtn
     * is true and nobody is signed in does it launch the sign-in screen.
     */
    private fun signIn(clickBtn:Boolean) {
        val loginAccount= GoogleSignIn.getLastSignedInAccount(requireContext())

        if(loginAccount==null){
            binding!!.googleDriveLoginBtn.text="Login"
            binding!!.mailNameTv.text="Empty mail"
            if (clickBtn){
                requestSignIn()
                Log.d("TAG:drive", "request in: ")
            }


        }else{
            Log.d("TAG:drive", "signIn: done ")
            var email = loginAccount.email

            binding!!.googleDriveLoginBtn.text="Logout"
            binding!!.mailNameTv.text=email
        }

    }

    /**
     * Builds a client with the same options as requestSignIn and resets the labels once sign-out
     * completes.
     */
    private fun signOut() {
        var signOutOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(DriveScopes.DRIVE_FILE))
            .build()

        var googleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(requireContext(),signOutOptions)
        googleSignInClient.signOut()?.addOnCompleteListener(requireActivity()){
            binding!!.mailNameTv.text="empty mail"
            binding!!.googleDriveLoginBtn.text="Login"
        }?.addOnFailureListener {  }
    }

    /**
     * Asks for the email and the DRIVE_FILE scope; the result comes back through onActivityResult
     * under REQUEST_CODE_SIGN_IN.
     */
    private fun requestSignIn() {
        val signInOptions= GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(DriveScopes.DRIVE_FILE))
            .build()

        val googleSignInClient= GoogleSignIn.getClient(requireContext(),signInOptions)
        startActivityForResult(googleSignInClient.signInIntent,REQUEST_CODE_SIGN_IN)
    }

    /**
     * Shows five choices for the attempt count with the saved one marked. A tap dismisses the
     * dialog, unmarks the old choice, marks the new one, updates the label and saves it with
     * apply. Example: saved 3, tap row 5: row 3 gets check_out, row 5 check_in, the label becomes
     * "5" and attempt_no becomes 5.
     */
    private fun attemptPasswordDialog(){
        var attemptBuilder = AlertDialog.Builder(requireContext())
        val dialogView: View = LayoutInflater.from(requireContext()).inflate(R.layout.attemp_dialog, null)
        var sameCheckBox:ImageView?=null

        val attemptCheckBox1= dialogView.findViewById<RelativeLayout>(R.id.attm_checkBox_1_Id)
        val attemptCheckBox2= dialogView.findViewById<RelativeLayout>(R.id.attm_checkBox_2_Id)
        val attemptCheckBox3= dialogView.findViewById<RelativeLayout>(R.id.attm_checkBox_3_Id)
        val attemptCheckBox4= dialogView.findViewById<RelativeLayout>(R.id.attm_checkBox_4_Id)
        val attemptCheckBox5= dialogView.findViewById<RelativeLayout>(R.id.attm_checkBox_5_Id)

        val attemptCheckBoxImg1= dialogView.findViewById<ImageView>(R.id.attm_img_1_Id)
        val attemptCheckBoxImg2= dialogView.findViewById<ImageView>(R.id.attm_img_2_Id)
        val attemptCheckBoxImg3= dialogView.findViewById<ImageView>(R.id.attm_img_3_Id)
        val attemptCheckBoxImg4= dialogView.findViewById<ImageView>(R.id.attm_img_4_Id)
        val attemptCheckBoxImg5= dialogView.findViewById<ImageView>(R.id.attm_img_5_Id)

        attemptBuilder.setView(dialogView)

        val alert: AlertDialog = attemptBuilder.create()

        alert.setCanceledOnTouchOutside(true)
        alert.setOnCancelListener {

        }
        alert.setCancelable(true)
        alert.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // transparent background keeps the layout's rounded corners
        alert.getWindow()!!.attributes.windowAnimations = R.style.PauseDialogAnimation
        alert.show()

        alert.setOnDismissListener {

        }
        alert.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)



        // A saved value outside 1 to 5 marks no row and leaves sameCheckBox null, so the ?. calls
        // in the handlers do nothing.
        val attemptCount = attemptPref!!.getInt("attempt_no", 2)
        when (attemptCount){
            1->{
                attemptCheckBoxImg1.setImageResource(R.drawable.check_in)
                sameCheckBox = attemptCheckBoxImg1
            }
            2->{
                attemptCheckBoxImg2.setImageResource(R.drawable.check_in)
                sameCheckBox = attemptCheckBoxImg2
            }
            3->{
                attemptCheckBoxImg3.setImageResource(R.drawable.check_in)
                sameCheckBox = attemptCheckBoxImg3
            }
            4->{
                attemptCheckBoxImg4.setImageResource(R.drawable.check_in)
                sameCheckBox = attemptCheckBoxImg4
            }
            5->{
                attemptCheckBoxImg5.setImageResource(R.drawable.check_in)
                sameCheckBox = attemptCheckBoxImg5
            }

        }


        attemptCheckBox1.setOnClickListener {
            alert.dismiss()
            sameCheckBox?.setImageResource(R.drawable.check_out)
            attemptCheckBoxImg1.setImageResource(R.drawable.check_in)
            binding!!.attemptPinCountTv.text= "1"
            val editor = attemptPref!!.edit()
            editor.putInt("attempt_no", 1)
            editor.apply()

        }

        attemptCheckBox2.setOnClickListener {
            alert.dismiss()
            sameCheckBox?.setImageResource(R.drawable.check_out)
            binding!!.attemptPinCountTv.text= "2"
            attemptCheckBoxImg2.setImageResource(R.drawable.check_in)
            val editor = attemptPref!!.edit()
            editor.putInt("attempt_no", 2)
            editor.apply()
        }

        attemptCheckBox3.setOnClickListener {
            alert.dismiss()
            sameCheckBox?.setImageResource(R.drawable.check_out)
            binding!!.attemptPinCountTv.text= "3"
            attemptCheckBoxImg3.setImageResource(R.drawable.check_in)
            val editor = attemptPref!!.edit()
            editor.putInt("attempt_no", 3)
            editor.apply()
        }

        attemptCheckBox4.setOnClickListener {
            alert.dismiss()
            sameCheckBox?.setImageResource(R.drawable.check_out)
            attemptCheckBoxImg4.setImageResource(R.drawable.check_in)
            binding!!.attemptPinCountTv.text= "4"
            val editor = attemptPref!!.edit()
            editor.putInt("attempt_no", 4)
            editor.apply()
        }

        attemptCheckBox5.setOnClickListener {
            alert.dismiss()
            sameCheckBox?.setImageResource(R.drawable.check_out)
            binding!!.attemptPinCountTv.text= "5"
            attemptCheckBoxImg5.setImageResource(R.drawable.check_in)
            val editor = attemptPref!!.edit()
            editor.putInt("attempt_no", 5)
            editor.apply()
        }


    }

    /**
     * Only a successful sign-in result is handled; data is unwrapped with !!, so a RESULT_OK
     * arriving without an intent would throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            REQUEST_CODE_SIGN_IN->
                if (resultCode== Activity.RESULT_OK){
                    Log.d("TAG:drive", "onActivityResult request ok: ")
                    handleSingInIntent(data!!)
                }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Held in the companion so the adapter and this fragment share one copy; onDestroy resets all
     * three.
     */
    companion object {
        var savedImagesList:ArrayList<String>? =null
        var countSelectedItems= 0
        var selectedImages= ArrayList<String>()

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            IntruderFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Called by the adapter after a selection change: the share and delete buttons show while
     * countSelectedItems is above 0; at 0 they hide, and when totalSize is also 0 the grid is
     * replaced by the empty placeholder.
     */
    override fun onItemClickImageSavedImg(position: Int, totalSize: Int) {
        if (countSelectedItems>0){
            fileDeleteBtn.visibility= View.VISIBLE
            fileShareBtn.visibility= View.VISIBLE
        }else{
            fileDeleteBtn.visibility= View.INVISIBLE
            fileShareBtn.visibility= View.INVISIBLE
            
            if (totalSize==0){
                binding!!.intruderRecyclerViewId.visibility=View.GONE
                binding!!.emptyImgContainer.visibility= View.VISIBLE
            }
        }

    }

    /**
     * Resets the shared lists and count so a later instance starts with no selection.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectedImages= ArrayList()
        savedImagesList= ArrayList()
        countSelectedItems= 0
    }
    /**
     * Bottom-anchored confirm dialog; Yes dismisses it and asks the adapter to delete the selected
     * files when there is at least one, No only dismisses.
     */
    private fun deleteFileDialog(){
        var deleteBuilder = AlertDialog.Builder(requireContext())
        val dialogView: View = LayoutInflater.from(requireContext()).inflate(R.layout.delete_bottom_sheet, null)

        val deleteNoBtn= dialogView.findViewById<LinearLayout>(R.id.bottom_deleteNoBtnID)
        val deleteYesBtn= dialogView.findViewById<LinearLayout>(R.id.bottom_deleteYesBtnID)

        deleteBuilder.setView(dialogView)

        val alert: AlertDialog = deleteBuilder.create()

        alert.setCanceledOnTouchOutside(true)
        alert.setOnCancelListener {

        }
        alert.setCancelable(true)
        alert.show()
        alert.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        alert.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // transparent background keeps the layout's rounded corners
        alert.getWindow()!!.attributes.windowAnimations = R.style.BottomSheetDialogAnimation
        alert.getWindow()!!.setGravity(Gravity.BOTTOM)

        deleteNoBtn.setOnClickListener {
            alert.dismiss()
        }
        deleteYesBtn.setOnClickListener {
            alert.dismiss()
            if (countSelectedItems>0){
                savedImageAdapter.deleteAllSelectedFiles()
            }
        }

    }
}
