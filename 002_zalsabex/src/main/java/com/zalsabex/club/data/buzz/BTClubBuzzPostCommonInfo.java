/*
 * Converts a club buzz post between its protobuf form (LocalDailyClubItem) and a flat holder.
 * parseBuzzContent decodes bytes into memo, an address transfer string, an item type code, photo
 * entries and mention ids. encodeToBuzzContent goes the other way and fills photo entries only for
 * type 1 (images) and type 5 (links). The codes are 0 for no photo entries, 1 for "img", 2 for
 * "voice", 5 for "url" and -1 for any other tag. A link's UrlInfo transfer string is what the
 * caller passes in as Pair.first and what parsing puts into the photo memo.
 */
package com.zalsabex.club.data.buzz;

import android.util.Pair;

import com.zalsabex.game.core.GameContext;
import com.zalsabex.game.core.Logger;
import com.veltenex.bean.BBDailyPhotoInfo;
import com.veltenex.location.LocationInfo;
import com.veltenex.model.link.UrlInfo;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.FileUtil;
import com.veltenex.util.TimeUtil;
import okio.ByteString;
import com.sellevel.dailylife.DailyAddressInfo;
import com.sellevel.dailylife.DailyAddressInfo$Builder;
import com.sellevel.dailylife.DailyBasicInfo;
import com.sellevel.dailylife.DailyBasicInfo$Builder;
import com.sellevel.dailylife.LocalDailyClubItem;
import com.sellevel.dailylife.LocalDailyClubItem$Builder;
import com.sellevel.dailylife.PhotoInfo;
import com.sellevel.dailylife.PhotoInfo$Builder;
import com.sellevel.dailylife.RawURLInfo;
import com.sellevel.dailylife.RawURLInfo$Builder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTClubBuzzPostCommonInfo
{
	private static Logger mLogger = GameContext.getInstance().getLogger();

	public String  memo;
	public int     itemType;
	public String  address;
	/**
	 * Created empty by the constructor, so callers get an empty list rather than null when nothing
	 * was decoded.
	 */
	public List<BBDailyPhotoInfo> photoList;
	/**
	 * Left null unless the decoded item carries mention ids.
	 */
	public List<Integer>          mentionUserIds;
	
	public BTClubBuzzPostCommonInfo()
	{
		this.photoList = new ArrayList<BBDailyPhotoInfo>();
	}
	
	/**
	 * If the bytes fail to decode, the result keeps its defaults: memo and address null, itemType
	 * 0 and an empty photoList.
	 */
	public static BTClubBuzzPostCommonInfo parseBuzzContent(byte[] buzzContent)
	{
		BTClubBuzzPostCommonInfo result = new BTClubBuzzPostCommonInfo();
		try
		{
			LocalDailyClubItem item = ProtoCodec.codec.parseFrom(buzzContent, LocalDailyClubItem.class);
			
			result.memo = item.memo;
			 
			// An address is produced only when both basic_info and its address exist; otherwise
			// address stays null. The timestamp in basic_info is not read.
			if(item.basic_info != null && item.basic_info.address != null)
			{
				LocationInfo location = new LocationInfo();
				location.latitude = item.basic_info.address.latitude;
				location.longitude = item.basic_info.address.longitude;
				location.formattedAddress = item.basic_info.address.formatted_address;
				location.city = item.basic_info.address.city;
				
				result.address = location.toTransferString(); 
			 }
			
			// The type comes only from the first entry's meta_tag. For images, every later entry
			// is then copied whatever its own tag is.
			if(item.photo_info != null && item.photo_info.size()>0)
			{
				String fileId;
				PhotoInfo tempPhotoInfo = item.photo_info.get(0);
				
				if(tempPhotoInfo.meta_tag.equals("img"))
				{
					// image
					result.itemType = 1;
					for(PhotoInfo photoInfo : item.photo_info)
					{
						fileId = FileUtil.toFileId(photoInfo.name);
						BBDailyPhotoInfo bbPhotoInfo = new BBDailyPhotoInfo();
						bbPhotoInfo.setFileId(fileId);
						bbPhotoInfo.setMemo(photoInfo.memo);
						bbPhotoInfo.setMetaTag(photoInfo.meta_tag);
						bbPhotoInfo.setSubMetaTag(photoInfo.sub_meta_tag);
						result.photoList.add(bbPhotoInfo);
					}
				}
				else if(tempPhotoInfo.meta_tag.equals("voice"))
				{
					// voice
					result.itemType = 2;
				}
				else if(tempPhotoInfo.meta_tag.equals("url"))
				{
					// url
					result.itemType = 5;
					for(PhotoInfo photoInfo : item.photo_info)
					{
						fileId = FileUtil.toFileId(photoInfo.name);
						// Link entries without a parameter are skipped, so photoList can be
						// shorter than photo_info.
						if(photoInfo.parameter != null)
						{
							// The parameter holds a nested RawURLInfo. If it fails to decode, the
							// IOException ends parsing, and the result keeps the fields and
							// entries already set.
							RawURLInfo rawUrlInfo = ProtoCodec.codec.parseFrom(photoInfo.parameter.toByteArray(), RawURLInfo.class);
							UrlInfo urlInfo = new UrlInfo(rawUrlInfo.Title, rawUrlInfo.ThumbURL,
									rawUrlInfo.Caption , rawUrlInfo.URL,
									rawUrlInfo.ServiceId != null ? rawUrlInfo.ServiceId : -1, photoInfo.sub_meta_tag != null);
							BBDailyPhotoInfo bbPhotoInfo = new BBDailyPhotoInfo();
							bbPhotoInfo.setFileId(fileId);
							bbPhotoInfo.setMemo(urlInfo.toTransferString());
							bbPhotoInfo.setMetaTag(photoInfo.meta_tag);
							bbPhotoInfo.setSubMetaTag(photoInfo.sub_meta_tag);
							result.photoList.add(bbPhotoInfo);
						}

					}
				}
				else
				{
					// unknown
					result.itemType = -1;
				}
			}
            else
            {
                // Type 0 means the item has no photo entries.
                result.itemType = 0;
            }
			
			if (item.mention_user_ids != null) {
				result.mentionUserIds = item.mention_user_ids;
			}
		}
		catch (IOException e)
		{
			// an unparsable item leaves the defaults
		}
		return result;
	}
	
	/**
	 * The memo and mention ids are always written. The photo pairs are used only for types 1 and
	 * 5, and a null or empty list adds no photo_info. For images the pair is (file name, sub tag);
	 * for links it is (UrlInfo transfer string, meta tag).
	 */
	public static byte[] encodeToBuzzContent(String memo, LocationInfo locationInfo, int itemType, List<Pair<String, String>> photoList, List<Integer> mentionedUserIds)
	{
		LocalDailyClubItem$Builder builder = new LocalDailyClubItem$Builder();
		builder.memo(memo);
		builder.mention_user_ids(mentionedUserIds);
		
		switch(itemType)
		{
		case 1:
			if(photoList!=null && !photoList.isEmpty())
			{
				ArrayList<PhotoInfo> photoInfoList = new ArrayList<PhotoInfo>();
				for(Pair<String, String> item : photoList)
				{
					PhotoInfo$Builder photoBuilder = new PhotoInfo$Builder();
					// getBytes() uses the platform default charset.
					photoBuilder.name(ByteString.of(item.first.getBytes()));
					photoBuilder.meta_tag("img");
					photoBuilder.sub_meta_tag(item.second);
					photoInfoList.add(photoBuilder.build());
				}
				builder.photo_info(photoInfoList);
			}
			break;
		case 5:
			if(photoList!=null && !photoList.isEmpty())
			{
				ArrayList<PhotoInfo> photoInfoList = new ArrayList<PhotoInfo>();
				for(Pair<String, String> item : photoList)
				{
					PhotoInfo$Builder photoBuilder = new PhotoInfo$Builder();
					// A link entry has an empty name; its content travels in memo and parameter
					// instead.
					photoBuilder.name(ByteString.encodeUtf8(""));
					photoBuilder.memo(item.first);
					// The parser recognises a link entry only when this tag is "url".
					photoBuilder.meta_tag(item.second);
					
					UrlInfo urlInfo = new UrlInfo();
					// Rebuilds the UrlInfo from the same transfer string that goes into memo, so
					// that its fields can be copied into RawURLInfo.
					urlInfo.fromTransferString(item.first);
					
					RawURLInfo$Builder rawUrlInfoBuilder = new RawURLInfo$Builder();
					rawUrlInfoBuilder.URL(urlInfo.getURL());
					rawUrlInfoBuilder.ThumbURL(urlInfo.getThumbURL());
					rawUrlInfoBuilder.Caption(urlInfo.getCaption());
					rawUrlInfoBuilder.Title(urlInfo.getTitle());
					rawUrlInfoBuilder.ServiceId(urlInfo.getServiceId());
					if(urlInfo.isVideo())
					{
						photoBuilder.sub_meta_tag("video");
					}
					// The serialised RawURLInfo goes into parameter, which parseBuzzContent
					// decodes back into a UrlInfo.
					photoBuilder.parameter(ByteString.of(rawUrlInfoBuilder.build().toByteArray()));
					photoInfoList.add(photoBuilder.build());
				}
				builder.photo_info(photoInfoList);
			}
			break;
		default:
			break;
		}
		
		// basic_info is written only with a location, and its timestamp is the time of encoding.
		if(locationInfo != null)
		{
			DailyAddressInfo$Builder locationBuilder = new DailyAddressInfo$Builder();
			// The casts narrow double to float, which keeps roughly seven significant digits of
			// each coordinate.
			locationBuilder.latitude((float) locationInfo.latitude);
			locationBuilder.longitude((float) locationInfo.longitude);
			locationBuilder.formatted_address(locationInfo.formattedAddress);
			locationBuilder.city(locationInfo.city);
			
			DailyBasicInfo$Builder basicBuilder = new DailyBasicInfo$Builder();
			basicBuilder.address(locationBuilder.build());
			basicBuilder.timestamp(TimeUtil.getCurrentTime());
			builder.basic_info(basicBuilder.build());
		}
		
		LocalDailyClubItem item = builder.build();
		
		return item.toByteArray();
	}
}
