/*
 * Loads one page of conversation history from the store's database, newest first, and emits it as
 * a single HistoryPage. It runs two blocking queries: a paged select whose rows are mapped field
 * by field into ChatMessage and wrapped in ListItem values tagged by message type, then a count of
 * all rows. When a page comes back shorter than pageSize, two fixed welcome items are appended and
 * the last argument is false; otherwise it is true.
 */
package app.history

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import app.chat.ChatMessage
import app.chat.MessageType
import app.conversation.ConversationStore
import app.data.ConversationDataSource
import kotlinx.coroutines.flow.FlowCollector
import model.ListItem

public suspend fun FlowCollector<HistoryPage>.loadHistoryPage(
  source: ConversationDataSource,
  page: Int,
  pageSize: Int,
) {
  val _houseKeeperObject: ConversationStore = source.target
  // Pages start at 1, since the offset is (page-1)*pageSize: page 3 with pageSize 20 skips 40 rows
  // and returns rows 41 to 60.
  val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM conversation_history ORDER BY create_time DESC LIMIT ? OFFSET (?-1)*?", 3)
  var _argIndex: Int = 1
  // The bindings follow the placeholder order: LIMIT first, then page, then pageSize again for the
  // offset product.
  _statement.bindLong(_argIndex, pageSize.toLong())
  _argIndex = 2
  _statement.bindLong(_argIndex, page.toLong())
  _argIndex = 3
  _statement.bindLong(_argIndex, pageSize.toLong())
  // The query below blocks the calling thread, so this check runs before it to fail when inside a
  // suspending Room transaction.
  _houseKeeperObject.__db.assertNotSuspendingTransaction()
  val _cursor: Cursor = _houseKeeperObject.__db.query(_statement, null)
  val _result: MutableList<ChatMessage>
  try {
    // A missing column throws here, before any row is read.
    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
    val _cursorIndexOfFromLang: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "from_lang")
    val _cursorIndexOfFromText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "from_text")
    val _cursorIndexOfToLang: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "to_lang")
    val _cursorIndexOfToText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "to_text")
    val _cursorIndexOfFromImg: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "from_img")
    val _cursorIndexOfToImg: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "to_img")
    val _cursorIndexOfImgResult: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "img_result")
    val _cursorIndexOfMessageType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_type")
    val _cursorIndexOfCreateTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time")
    _result = ArrayList<ChatMessage>(_cursor.count)
    while (_cursor.moveToNext()) {
      val _item: ChatMessage
      val _tmpId: Long
      _tmpId = _cursor.getLong(_cursorIndexOfId)
      val _tmpFromLang: String?
      if (_cursor.isNull(_cursorIndexOfFromLang)) {
        _tmpFromLang = null
      } else {
        _tmpFromLang = _cursor.getString(_cursorIndexOfFromLang)
      }
      val _tmpFromText: String?
      if (_cursor.isNull(_cursorIndexOfFromText)) {
        _tmpFromText = null
      } else {
        _tmpFromText = _cursor.getString(_cursorIndexOfFromText)
      }
      val _tmpToLang: String?
      if (_cursor.isNull(_cursorIndexOfToLang)) {
        _tmpToLang = null
      } else {
        _tmpToLang = _cursor.getString(_cursorIndexOfToLang)
      }
      val _tmpToText: String?
      if (_cursor.isNull(_cursorIndexOfToText)) {
        _tmpToText = null
      } else {
        _tmpToText = _cursor.getString(_cursorIndexOfToText)
      }
      val _tmpFromImg: String?
      if (_cursor.isNull(_cursorIndexOfFromImg)) {
        _tmpFromImg = null
      } else {
        _tmpFromImg = _cursor.getString(_cursorIndexOfFromImg)
      }
      val _tmpToImg: String?
      if (_cursor.isNull(_cursorIndexOfToImg)) {
        _tmpToImg = null
      } else {
        _tmpToImg = _cursor.getString(_cursorIndexOfToImg)
      }
      val _tmpImgResult: String?
      if (_cursor.isNull(_cursorIndexOfImgResult)) {
        _tmpImgResult = null
      } else {
        _tmpImgResult = _cursor.getString(_cursorIndexOfImgResult)
      }
      val _tmpMessageType: MessageType
      val _tmp: String
      // trans_type is read with no null check and matched by exact text, so any other spelling
      // throws, and the load ends before anything is emitted.
      _tmp = _cursor.getString(_cursorIndexOfMessageType)
      _tmpMessageType = when (_tmp) {
        "TEXT" -> MessageType.TEXT
        "IMAGE" -> MessageType.IMAGE
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
      }
      val _tmpCreateTime: String
      _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime)
      _item = ChatMessage(_tmpId,_tmpFromLang,_tmpFromText,_tmpToLang,_tmpToText,_tmpFromImg,_tmpToImg,_tmpImgResult,_tmpMessageType,_tmpCreateTime)
      _result.add(_item)
    }
  } finally {
    // The cursor is closed and the statement released on both the normal path and the exception
    // path.
    _cursor.close()
    _statement.release()
  }
  val data: List<ListItem> = ArrayList<ListItem>(_result.size)
  for (_item_1: ChatMessage in _result) {
    // list item view type: 33 for image messages, 32 for text messages
    val _tmp_1: ListItem = ListItem(if (_item_1.getMessageType() == MessageType.IMAGE) {
      33
    } else 32, _item_1)
    (data as MutableCollection<ListItem>).add(_tmp_1)
  }
  // With zero or one item, a copy is taken without sorting; otherwise the items are re-sorted with
  // ListItemComparator(7).
  var dataWithSort: List<ListItem> = if (data.size <= 1) data.toList() else data.sortedWith(ListItemComparator(7))
  // built-in welcome items, appended after the last page of history
  val ret: MutableList<ListItem> = mutableListOf<ListItem>()
  // The welcome items use view type 16 and set only text and language fields.
  val welcome1: ChatMessage = ChatMessage()
  welcome1.setFromText("北京，欢迎你")
  welcome1.setToText("Welcome come to Beijing.")
  welcome1.setFromLang("zh")
  welcome1.setToLang("en")
  ret.add(ListItem(16, welcome1))
  val welcome2: ChatMessage = ChatMessage()
  welcome2.setFromText("点击图标切换功能，可支持拍照，语音，图片翻译")
  welcome2.setToText("Click the icon to switch function, can support photography, language Sound, picture translation.")
  welcome2.setFromLang("zh")
  welcome2.setToLang("en")
  ret.add(ListItem(16, welcome2))
  // The count covers the whole table, whatever the page.
  val _statement_1: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM conversation_history", 0)
  _houseKeeperObject.__db.assertNotSuspendingTransaction()
  val _cursor_1: Cursor = _houseKeeperObject.__db.query(_statement_1, null)
  val total: Int
  try {
    // If the count query returns no row, total falls back to 0.
    if (_cursor_1.moveToFirst()) {
      val _tmp_2: Int = _cursor_1.getInt(0)
      total = _tmp_2
    } else {
      total = 0
    }
  } finally {
    _cursor_1.close()
    _statement_1.release()
  }
  // For example, 45 stored rows give 47, whether or not this page includes the welcome items.
  val totalPageCount: Int = total + ret.size
  // With pageSize 20, a page of 5 rows becomes 7 items and emits false. A page of exactly 20 emits
  // true even when no rows remain, so the next page holds only the two welcome items.
  if (dataWithSort.size < pageSize) {
    dataWithSort = dataWithSort + ret
    emit(HistoryPage(totalPageCount, dataWithSort, false))
  } else {
    emit(HistoryPage(totalPageCount, dataWithSort, true))
  }
}
