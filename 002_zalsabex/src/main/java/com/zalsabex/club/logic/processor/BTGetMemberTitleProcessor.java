/*
 * Handles command 41, the member title templates reply. It turns each template's titles into a
 * JSON array, keyed by template name in one JSON object. It saves that object in LocalClubStorage
 * under a key that PhoneRegionHelper derives from the current user's phone number.
 */
package com.zalsabex.club.logic.processor;

import bee.club.cmd.MemberTitleTemplate;
import bee.club.cmd.ResponseMemberTitle;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.game.protocol.base.BinaryMessageHandler;
import com.veltenex.util.Log2;
import com.veltenex.manager.UserAccount;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.proto.ProtoCodec;

import java.util.Iterator;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class BTGetMemberTitleProcessor extends BinaryMessageHandler {
   public int getCommand() {
      return 41;
   }

   @Override
   @SneakyThrows
   public void processLogic(byte[] data, int offset, int size) throws Exception {
      ResponseMemberTitle res = ProtoCodec.instance.parseFrom(data, offset, size, ResponseMemberTitle.class);
      if(res != null) {
         if(res.ErrorCode.intValue() != 0) {
            // With a non-zero error code, nothing is saved and earlier stored templates stay as
            // they were.
            Log2.error("Error code=" + String.valueOf(res.ErrorCode), new Object[0]);
         } else {
            JSONObject templates = new JSONObject();
            Iterator phoneNumber = res.MemberTitle.iterator();

            while(phoneNumber.hasNext()) {
               MemberTitleTemplate temp = (MemberTitleTemplate)phoneNumber.next();
               JSONArray titlejArr = new JSONArray();
               Iterator titleIterator = temp.Title.iterator();

               while(titleIterator.hasNext()) {
                  String title = (String)titleIterator.next();
                  titlejArr.put(title);
               }

               // Titles keep their server order. If two templates share a name, the later one
               // replaces the earlier, since JSONObject.put overwrites the key.
               templates.put(temp.TemplateName, titlejArr);
            }

            // The storage key depends on the phone number, so templates are saved per region
            // rather than per club.
            String formattedPhone = PhoneRegionHelper.getRegionFromCode(UserAccount.getInstance().getPhoneNumber(), "SG");
            LocalClubStorage.getInstance().saveTitleTemplates(formattedPhone, templates);
         }
      }

   }
}
