/*
 * Binds UserData rows to the matrimony list and handles two actions per row. Tapping the row opens
 * MatrimonyDetailsActivity with that row's UserData. Tapping send-interest hides the button, marks
 * the row's request flag "1", sets the static flag read by the details screen, and posts the
 * request through SendInterest. Rows whose request flag is "1" show a tick instead of the button,
 * so a rebound row and the details screen agree on whether an interest was sent.
 */
package fenrezo.Matrimony;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Profile.UserData;
import fenrezo.Profile.UserWrapper;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class MatrimonyAdapter  extends RecyclerView.Adapter<MatrimonyAdapter.MatrimonyViewHolder>{

    Context context;
    List<UserData> mdata;
    Call<UserWrapper> sendInterestCall;
    String mat_id;
    /**
     * Set to "1" when a row's send-interest button is pressed; MatrimonyDetailsActivity reads it
     * to hide its own send button and then clears it.
     */
    public static String flag;

    /**
     * The list reference is held as given, so request flags set by clicks change the caller's
     * UserData objects.
     */
    public MatrimonyAdapter(Context context ,List<UserData> items){
        this.context = context;
        this.mdata = items;
    }
    @Override
    public MatrimonyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_matrimony, parent, false);

        MatrimonyViewHolder viewHolder = new MatrimonyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder( MatrimonyViewHolder holder, final int position) {
       // Rows with no picture URL get the contact drawable; setting it explicitly keeps a recycled
       // view from showing the previous row's image.
       if(mdata.get(position).getUserPic() != null && !mdata.get(position).getUserPic().equals("")){
            Glide.with(context).load(mdata.get(position).getUserPic()).into(holder.matRow_img);
        }else  holder.matRow_img.setImageResource(R.drawable.contact);

        holder.tv_matRowName.setText(mdata.get(position).getFirstName());
        holder.tv_matRowPhone.setText(mdata.get(position).getMobile());
        holder.tv_matRowEmail.setText(mdata.get(position).getEmail());
        // set Data in Textview form Listview

        if(mdata.get(position).getRequestFlag().equals("1"))
        {
           // Both views are set in each branch because holders are recycled; getRequestFlag() must
           // return a non-null string for the check above.
           holder.btnSendInterest.setVisibility(View.GONE);
           holder.req_tik_img.setVisibility(View.VISIBLE);
        }else {
            holder.btnSendInterest.setVisibility(View.VISIBLE);
            holder.req_tik_img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

//    ------------------------------ViewHolder class-------------------------------------------------
    class MatrimonyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
         /**
          * One listener serves both the button and the whole row, and onClick tells them apart by
          * view ID.
          */
         TextView tv_matRowName,tv_matRowEmail,tv_matRowPhone ;
         ImageView matRow_img,req_tik_img;
         Button btnSendInterest ;
        Matrimony_RowItems data;

        public MatrimonyViewHolder(View itemView) {
            super(itemView);
            req_tik_img      =  itemView.findViewById(R.id.img_matRowtik);
            matRow_img       =  itemView.findViewById(R.id.img_matrow);
            tv_matRowName    =  itemView.findViewById(R.id.mat_txtname);
            tv_matRowEmail   =  itemView.findViewById(R.id.mat_txtemail);
            tv_matRowPhone   =  itemView.findViewById(R.id.mat_txtphone);
            btnSendInterest  =  itemView.findViewById(R.id.btn_rowMatSendInterest);
            btnSendInterest.setOnClickListener(this);
            itemView.findViewById(R.id.layout_matRow).setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // getLayoutPosition() picks the row as it is laid out at the moment of the click.
            switch (v.getId()){
                case R.id.btn_rowMatSendInterest:
                    flag = "1";
                  // The tick appears before the server replies, and no callback restores the
                  // button. The row's data keeps the sent request, so a rebound row shows the tick.
                  btnSendInterest.setVisibility(View.GONE);
                  req_tik_img.setVisibility(View.VISIBLE);
                  mdata.get(getLayoutPosition()).setRequestFlag("1");
                    SendInterest (mdata.get(getLayoutPosition()).getId());
                break;
                // The details screen reads this UserData back with getSerializableExtra("data").
                case R.id.layout_matRow :
                    UserData data = mdata.get(getLayoutPosition());
                    Intent i = new Intent(context,MatrimonyDetailsActivity.class);
                    i.putExtra("data",data);
                    context.startActivity(i);
                    break;
            }
        }
    }

    // ----------------------------------------------- Send Interest MEthod --------------------
    void SendInterest(String reciverId){
        // Sends an interest from MatrimonyActivity.U_ID to reciverId. Only a body with status "1"
        // gives the success toast; no body, another status or a transport failure all show the
        // failure toast, and each path hides the dialog.
        Utility.showProgressDialog(context,"Sending...");
        sendInterestCall = ApiManager.getService().sendInterest("1",MatrimonyActivity.U_ID,reciverId);
              sendInterestCall.enqueue(new Callback<UserWrapper>() {
                  @Override
                  public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                      UserWrapper wrapper = response.body();
                      if (wrapper != null && wrapper.getStatus().equals("1")) {
                          Toast.makeText(context, "Your Intersest Send Successfully", Toast.LENGTH_SHORT).show();
                          } else {
                          Toast.makeText(context, "Sorry Your Intersest Not Send ", Toast.LENGTH_SHORT).show();
                      }
                      Utility.hideProgressBar();
                  }
                  @Override
                  public void onFailure(Call<UserWrapper> call, Throwable t) {
                      Toast.makeText(context, "Sorry Your Intersest Not Send ", Toast.LENGTH_SHORT).show();
                      Utility.hideProgressBar();
                  }
              });
    }
}
