/*
 * Lists the rooms of one hotel as rows, each with a room description, a struck-through board
 * price, an online price and a reserve button. Each constructor fills only its own hotel and room
 * list. Every method takes the domestic path when hotel is non-null and the foreign path
 * otherwise. An allowed button press opens BuyTicketActivity with the hotel type, the whole hotel
 * wrapped as a Parcelable, the room count and the row position.
 */
package ir.velvalor.varan.ui.detail.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.Button;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspForeignHotelSearch;
import ir.velvalor.varan.models.api.response.RspHotelSearch;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.utils.Const;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class HotelRoomAdapter extends RecyclerView.Adapter<HotelRoomAdapter.VH> {

    private DetailActivity detailActivity;

    /**
     * Holds one entry per room group. Each group is a list of items, but only its first item is
     * displayed.
     */
    private List<ArrayList<RspHotelSearch.Item.HotelRoom.RoomItem>> roomItems;

    private List<RspForeignHotelSearch.Item.HotelRoom.RoomItem> foreignRoomItems;

    private RspHotelSearch.Item hotel;

    private RspForeignHotelSearch.Item foreignHotel;

    /**
     * Kept as text and parsed to an int only when a reserve button is pressed, so a non-numeric
     * value throws NumberFormatException at that moment.
     */
    private final String noOfRooms;

    public HotelRoomAdapter(DetailActivity detailActivity, RspHotelSearch.Item hotel, String noOfRooms) {
        this.hotel = hotel;
        this.detailActivity = detailActivity;
        this.noOfRooms=noOfRooms;

        roomItems=hotel.getHotel_rooms().getHotelRooms();
    }

    public HotelRoomAdapter(DetailActivity detailActivity, RspForeignHotelSearch.Item hotel,String noOfRooms) {
        this.foreignHotel = hotel;
        this.detailActivity = detailActivity;
        this.noOfRooms=noOfRooms;

        foreignRoomItems=hotel.getHotel_rooms().getHotelRooms();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        LinearLayout root;

        @BindView(R.id.txt_room_type)
        TextView txt_room_type;

        @BindView(R.id.txt_board_price)
        TextView txt_board_price;

        @BindView(R.id.txt_online_price)
        TextView txt_online_price;

        @BindView(R.id.btn_reserve)
        Button btn_reserve;

        public VH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hotel_room,parent,false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        String roomType,strBoard,strRate,btnTitle;
        boolean canBuy;
        int keyType;
        // This is the default button background. Only a domestic room that must be reserved online
        // switches it to the red one.
        int btnBg=R.drawable.btn_buy_ticket_bg;
        Parcelable parcelable;

        if (hotel!=null){
            // Each group must hold at least one item, since get(0) on an empty group throws
            // IndexOutOfBoundsException.
            RspHotelSearch.Item.HotelRoom.RoomItem item=roomItems.get(position).get(0);

            roomType=detailActivity.getString(R.string.room_unit)+" "+item.getRoom_type_fa();

            strBoard= Utils.withSeparator(item.getBoardPrice())+" "+detailActivity.getString(R.string.rial);

            strRate=Utils.withSeparator(item.getOnlinePrice())+" "+detailActivity.getString(R.string.rial);

            if(item.mustReserveOnline()){
                btnTitle=detailActivity.getString(R.string.instant_reserve);

                btnBg=R.drawable.btn_red_bg;
            }else{
                btnTitle=detailActivity.getString(R.string.temp_reserve);
            }

            // Domestic rooms without online reservation still show the temporary-reserve label,
            // but clicking them does nothing because canBuy is false.
            canBuy=item.mustReserveOnline();

            // KEY_TYPE is 2 for domestic and 3 for foreign. The whole hotel, not the single room,
            // is sent as KEY_OBJECT, with the chosen room group's position as KEY_ROOM_GROUP.
            keyType=Const.KEY_HOTEL_TYPE_DOMESTIC;

            parcelable= Parcels.wrap(hotel);
        }else{
            RspForeignHotelSearch.Item.HotelRoom.RoomItem item=foreignRoomItems.get(position);

            // The foreign label summarises the item's sub-rooms by type. The domestic label
            // instead uses getRoom_type_fa of a single item.
            roomType=getForeignHotelRoomType(item.getRooms());

            strBoard=Utils.withSeparator(item.getBoardPrice())+" "+detailActivity.getString(R.string.rial);

            strRate=Utils.withSeparator(item.getOnlinePrice())+" "+detailActivity.getString(R.string.rial);

            btnTitle=detailActivity.getString(R.string.choose);

            // Every foreign row can go on to purchase.
            canBuy=true;

            keyType=Const.KEY_HOTEL_TYPE_FOREIGN;

            parcelable=Parcels.wrap(foreignHotel);
        }

        holder.txt_room_type.setText(roomType);

        holder.txt_board_price.setText(strBoard);

        holder.txt_online_price.setText(strRate);

        // ORing in the flag keeps the board price struck through and does no harm when a recycled
        // holder already has the flag.
        holder.txt_board_price.setPaintFlags(holder.txt_board_price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

        holder.btn_reserve.setText(btnTitle);

        // Set on every bind so a recycled holder does not keep the red background from another
        // row.
        holder.btn_reserve.setBackgroundResource(btnBg);

        // The listener is replaced on each bind and captures that bind's values, including
        // position, so a recycled holder acts for its current row.
        holder.btn_reserve.setOnClickListener(view -> {
            if (canBuy){
                Intent intent=new Intent(detailActivity, BuyTicketActivity.class);

                intent.putExtra("KEY_TYPE",keyType);

                intent.putExtra("KEY_OBJECT",parcelable);

                intent.putExtra("KEY_NO_OF_ROOMS",Integer.parseInt(noOfRooms));

                // The row position equals the index into roomItems or foreignRoomItems, whichever
                // list this adapter was built with.
                intent.putExtra("KEY_ROOM_GROUP",position);

                detailActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts room groups for a domestic hotel and room items for a foreign one.
        return hotel!=null?roomItems.size():foreignRoomItems.size();
    }


    /**
     * Counts sub-rooms per English type name and lists each as "count unit name ", where unit is
     * the rooms_unit string. For example, types Double, Double, Single give "2 unit Double 1 unit
     * Single " with a trailing space. HashMap iteration leaves the order of the types unspecified.
     */
    private String getForeignHotelRoomType(ArrayList<RspForeignHotelSearch.Item.HotelRoom.RoomItem.Room> rooms){
        HashMap<String,Integer> keys=new HashMap<>();

        StringBuilder str=new StringBuilder();

        for (int i=0;i<rooms.size();i++){
            String roomName=rooms.get(i).getRoom_type_en();

            if (!keys.containsKey(roomName)){
                keys.put(roomName,1);
            }else{
                keys.put(roomName,keys.get(roomName)+1);
            }
        }

        for (Map.Entry<String, Integer> entry : keys.entrySet()) {
            String key = entry.getKey();
            str.append(entry.getValue()).

                    append(" ").
                    append(detailActivity.getString(R.string.rooms_unit)).

                    append(" ").
                    append(key).

                    append(" ");
        }

        return str.toString();
    }

}
