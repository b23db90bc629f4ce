/*
 * Reads the bundled kundli database: titles from the title table, the files for one title from
 * firelast, and the text of one file. open() must run before any query, because every query uses
 * the database field it sets; close() releases it. Each query walks its cursor from the first row
 * to past the last and closes it before returning.
 */
package com.caltalia.kundlihindime2018.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.caltalia.kundlihindime2018.ContentItem;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {

    private static DatabaseManager instance;
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    public DatabaseManager(Context context) {
        helper = new KundliDatabaseHelper(context);
    }

    /**
     * Creates one shared manager on the first call; later calls return that instance and ignore
     * the context they pass. The constructor is public, so separate instances can still be made.
     */
    public static DatabaseManager getInstance(Context context){

        if(instance ==null){
            instance =new DatabaseManager(context);
        }

        return instance;
    }

    public void open(){
        database = helper.getWritableDatabase();
    }

    /**
     * Does nothing if open() never ran; after close, the field still points at the closed
     * database, so open() must run again before the next query.
     */
    public void close(){
        if(database !=null){
            database.close();
        }
    }

    public List<ContentItem> getTitles(){

        List<ContentItem> titles = new ArrayList<ContentItem>();
        Cursor cursor = database.rawQuery("SELECT titleId,titleName FROM title",null);
        // On an empty result, moveToFirst finds no row and isAfterLast is already true, so the
        // loop is skipped and an empty list is returned.
        cursor.moveToFirst();

        while(!cursor.isAfterLast()){
            ContentItem titleItem =new ContentItem();
            titleItem.setName(cursor.getString(1));
            // Column 0 is titleId and column 1 is titleName, matching the SELECT order; the title
            // id goes into categoryId.
            titleItem.setCategoryId(cursor.getInt(0));
            titles.add(titleItem);

            cursor.moveToNext();
        }

        cursor.close();


        return titles;
    }

    public List<ContentItem> getFilesForTitle(int titleId){

        List<ContentItem> files = new ArrayList<>();

        Log.d("appdebug", Integer.toString(titleId));

        // titleId is an int joined into the SQL text; each matching file's fileId becomes its
        // categoryId.
        Cursor cursor = database.rawQuery("SELECT fileId,fileTitle FROM firelast WHERE titleId="+titleId,null);
        cursor.moveToFirst();

        while(!cursor.isAfterLast()){

            ContentItem fileItem = new ContentItem();
            fileItem.setName(cursor.getString(1));
            fileItem.setCategoryId(cursor.getInt(0));
            files.add(fileItem);
            cursor.moveToNext();
        }

        cursor.close();

        return files;
    }

    public String getFileContent(int fileId){

        String content="";

        Cursor cursor = database.rawQuery("SELECT files FROM firelast WHERE fileId="+fileId,null);
        cursor.moveToFirst();

        while(!cursor.isAfterLast()){
            // Each row for this fileId is appended in cursor order; with no match the result stays
            // "".
            content= content+cursor.getString(0);
            cursor.moveToNext();
        }

        cursor.close();
        return content;
    }

}
