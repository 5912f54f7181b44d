CREATE TABLE IF NOT EXISTS message (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  process_id VARCHAR(64),
  title VARCHAR(500),
  url VARCHAR(1000),
  sender_id VARCHAR(64),
  sender_email VARCHAR(128),
  sender_ad_account VARCHAR(64),
  receiver_id VARCHAR(64),
  receiver_name VARCHAR(64),
  receiver_email VARCHAR(128),
  receiver_ad_account VARCHAR(64),
  message_type VARCHAR(32),
  task_type VARCHAR(32),
  is_read VARCHAR(8),
  is_major_circulated TINYINT(1),
  source VARCHAR(32),
  process_state VARCHAR(64),
  publish_date DATETIME,
  due_date DATETIME,
  finish_date DATETIME,
  modified_date DATETIME,
  KEY idx_process_source (process_id, source),
  KEY idx_receiver (receiver_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS token (
  id INT NOT NULL PRIMARY KEY,
  token VARCHAR(512),
  expire_time BIGINT
) DEFAULT CHARSET=utf8mb4;
